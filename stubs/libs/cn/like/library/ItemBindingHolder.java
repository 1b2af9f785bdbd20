// Stand-in for cn.like.library's ItemBindingHolder (a data-binding RecyclerView adapter library
// that no registry serves). It lives in stubs/libs. It maps item classes to ItemViewBinders.
// register(Class).to(binders...).withLinker(linker) gives one class several binders, the linker
// picking one per item (without a linker the first is used). Registering a class again replaces
// its binders. An item whose class (or a superclass/interface of it) is not registered makes the
// adapter throw IllegalStateException.
package cn.like.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemBindingHolder {
    private final Map<Class<?>, Entry> entries = new LinkedHashMap<>();

    public ItemBindingHolder() {
    }

    public <T> ItemBindingHolder register(Class<? extends T> clazz, ItemViewBinder<T> binder) {
        put(clazz, Arrays.<ItemViewBinder<?>>asList(binder), null);
        return this;
    }

    /** One class, several binders: finish with to(...) and then withLinker(...). */
    public <T> OneToManyFlow<T> register(Class<T> clazz) {
        return new OneToManyFlow<>(clazz);
    }

    public class OneToManyFlow<T> {
        private final Class<T> clazz;

        OneToManyFlow(Class<T> clazz) {
            this.clazz = clazz;
        }

        public OneToManyEndpoint<T> to(ItemViewBinder<?>... binders) {
            put(clazz, new ArrayList<>(Arrays.asList(binders)), null);
            return new OneToManyEndpoint<>(clazz);
        }
    }

    public class OneToManyEndpoint<T> {
        private final Class<T> clazz;

        OneToManyEndpoint(Class<T> clazz) {
            this.clazz = clazz;
        }

        @SuppressWarnings("unchecked")
        public void withLinker(Linker<? super T> linker) {
            Entry entry = entries.get(clazz);
            if (entry != null) {
                entry.linker = (Linker<Object>) linker;
            }
        }
    }

    // ---- what MultiTypeAdapter reads ----

    private void put(Class<?> clazz, List<ItemViewBinder<?>> binders, Linker<Object> linker) {
        Entry entry = new Entry();
        entry.binders = binders;
        entry.linker = linker;
        entries.put(clazz, entry);
    }

    /** The view type of the item: the flat index of its binder over all registrations. */
    int viewTypeOf(int position, Object item) {
        Class<?> found = findClass(item);
        int base = 0;
        for (Map.Entry<Class<?>, Entry> e : entries.entrySet()) {
            if (e.getKey() == found) {
                Entry entry = e.getValue();
                int index = entry.linker == null ? 0 : entry.linker.getViewType(position, item);
                if (index < 0 || index >= entry.binders.size()) {
                    throw new IllegalStateException("Linker gave binder " + index + " for "
                            + found.getName() + ", which has " + entry.binders.size());
                }
                return base + index;
            }
            base += e.getValue().binders.size();
        }
        throw new IllegalStateException("No ItemViewBinder registered for " + found.getName());
    }

    ItemViewBinder<?> binderOf(int viewType) {
        int base = 0;
        for (Entry entry : entries.values()) {
            if (viewType < base + entry.binders.size()) {
                return entry.binders.get(viewType - base);
            }
            base += entry.binders.size();
        }
        throw new IllegalStateException("No ItemViewBinder for view type " + viewType);
    }

    private Class<?> findClass(Object item) {
        if (item == null) {
            throw new IllegalStateException("A null item has no ItemViewBinder");
        }
        Class<?> itemClass = item.getClass();
        if (entries.containsKey(itemClass)) {
            return itemClass;
        }
        for (Class<?> registered : entries.keySet()) {
            if (registered.isAssignableFrom(itemClass)) {
                return registered;
            }
        }
        throw new IllegalStateException("No ItemViewBinder registered for " + itemClass.getName());
    }

    private static final class Entry {
        List<ItemViewBinder<?>> binders;
        Linker<Object> linker;
    }
}
