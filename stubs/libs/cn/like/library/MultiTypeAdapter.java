// Stand-in for cn.like.library's MultiTypeAdapter (a data-binding RecyclerView adapter library
// that no registry serves). It lives in stubs/libs. Each item gets the binder its class is
// registered with in the ItemBindingHolder (or the one the class's Linker picks); rows are
// inflated with DataBindingUtil.inflate, given the item and the binder's extra variables, and
// bound at once (executePendingBindings).
package cn.like.library;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final android.util.SparseArray<ItemViewBinder<?>> bindersByType = new android.util.SparseArray<>();
    private ItemBindingHolder itemBindingHolder = new ItemBindingHolder();
    private List<?> items = new ArrayList<>();

    public MultiTypeAdapter() {
    }

    public void setItemBindingHolder(ItemBindingHolder holder) {
        this.itemBindingHolder = holder == null ? new ItemBindingHolder() : holder;
    }

    public ItemBindingHolder getItemBindingHolder() {
        return itemBindingHolder;
    }

    /** The list is shown as given (not copied); call notifyDataSetChanged after changing it. */
    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's layout is its view type, so rows stay apart when the holder is swapped.
        ItemViewBinder<?> binder = binderAt(position);
        bindersByType.put(binder.getLayoutId(), binder);
        return binder.getLayoutId();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return bindersByType.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        binderAt(position).bind(holder, items.get(position));
    }

    private ItemViewBinder<?> binderAt(int position) {
        return itemBindingHolder.binderOf(itemBindingHolder.viewTypeOf(position, items.get(position)));
    }
}
