// Stand-in for cn.like.library's DataBindingAdapter (a data-binding RecyclerView adapter library
// that no registry serves). It lives in stubs/libs. The app's generated binding classes
// call bindItems. It puts a MultiTypeAdapter on the RecyclerView (reusing the one already there),
// gives it the holder and the items (null means none) and refreshes it. A RecyclerView without a layout manager gets a
// vertical LinearLayoutManager. A null holder leaves the RecyclerView as it is.
package cn.like.library;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DataBindingAdapter {

    private DataBindingAdapter() {
    }

    @BindingAdapter(value = {"itemBinding", "items"}, requireAll = false)
    public static void bindItems(RecyclerView recyclerView, ItemBindingHolder holder, List<?> items) {
        if (recyclerView == null || holder == null) {
            return;
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        RecyclerView.Adapter<?> current = recyclerView.getAdapter();
        MultiTypeAdapter adapter = current instanceof MultiTypeAdapter
                ? (MultiTypeAdapter) current : new MultiTypeAdapter();
        adapter.setItemBindingHolder(holder);
        adapter.setItems(items == null ? new ArrayList<>() : new ArrayList<>(items));
        if (current != adapter) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
