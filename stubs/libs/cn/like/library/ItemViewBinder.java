// Stand-in for cn.like.library's ItemViewBinder (a data-binding RecyclerView adapter library that
// no registry serves). It lives in stubs/libs. A binder names the row layout and the binding
// variable that receives the item; extra variables (setVariable) are set on every row too. Rows
// are inflated with DataBindingUtil.inflate; when that gives no binding (the layout is not a
// binding layout), the plain view is shown unbound.
package cn.like.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public class ItemViewBinder<T> {
    private final int variableId;
    private final int layoutId;
    private final Map<Integer, Object> extras = new LinkedHashMap<>();

    public ItemViewBinder(int variableId, int layoutId) {
        this.variableId = variableId;
        this.layoutId = layoutId;
    }

    public ItemViewBinder<T> setVariable(int variableId, Object value) {
        extras.put(variableId, value);
        return this;
    }

    public int getVariableId() {
        return variableId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    ItemViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        if (binding != null) {
            return new ItemViewHolder(binding.getRoot(), binding);
        }
        View view = inflater.inflate(layoutId, parent, false);
        return new ItemViewHolder(view, null);
    }

    void bind(ItemViewHolder holder, Object item) {
        ViewDataBinding binding = holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setVariable(variableId, item);
        for (Map.Entry<Integer, Object> extra : extras.entrySet()) {
            binding.setVariable(extra.getKey(), extra.getValue());
        }
        binding.executePendingBindings();
    }
}
