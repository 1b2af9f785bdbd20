package cn.com.obdarix.ikebang.generated.callback;

/** A binding's click handler: hands the click to the binding with the source id of the view. */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /** The binding classes implement this under one of four names; each forwards to the next. */
    public interface Listener {
        default void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            onCallbackClick(sourceId, callbackArg_0);
        }

        default void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
            handleClick(sourceId, callbackArg_0);
        }

        default void handleClick(int sourceId, android.view.View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }

        default void onClick(int sourceId, android.view.View callbackArg_0) {
        }
    }
}
