// Stand-in for cn.like.library's Linker (a data-binding RecyclerView adapter library that no
// registry serves). It lives in stubs/libs. When one item class has several binders
// (ItemBindingHolder.register(Class).to(...)), the linker picks the binder's index for an item.
package cn.like.library;

public interface Linker<T> {
    int getViewType(int position, T item);
}
