// Stand-in for cn.like.library's ItemViewHolder. It lives in stubs/libs: a RecyclerView view holder
// that keeps the row's ViewDataBinding (null when the row's layout is not a binding layout).
package cn.like.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public ItemViewHolder(View itemView, ViewDataBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
