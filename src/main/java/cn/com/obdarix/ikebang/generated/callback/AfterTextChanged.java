package cn.com.obdarix.ikebang.generated.callback;

/** A binding's after-text-changed handler, with the source id of the edited view. */
public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;

    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(android.text.Editable callbackArg_0) {
        mListener.onTextChanged(mSourceId, callbackArg_0);
    }

    /** Implemented under two names; the first forwards to the second. */
    public interface Listener {
        default void onTextChanged(int sourceId, android.text.Editable callbackArg_0) {
            handleTextChanged(sourceId, callbackArg_0);
        }

        default void handleTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        }
    }
}
