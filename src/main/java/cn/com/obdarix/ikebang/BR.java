/*
 * Variable ids used by every binding class; several names share one number, and setVariable
 * compares only the number, so those names reach the same variable.
 */
package cn.com.obdarix.ikebang;

/**
 * Ids of the data-binding variables, as the binding classes' setVariable and the mapper's
 * InnerBrLookup number them.
 */
public class BR {
    /**
     * Id 0 is the one notifyPropertyChanged uses to mean every property at once.
     */
    public static final int _all = 0;
    public static final int show = 1;
    public static final int item = 2;
    public static final int video = 2;
    public static final int bean = 2;
    public static final int viewModel = 3;
    public static final int vm = 3;
    public static final int listViewModel = 3;
    public static final int callback = 3;
    public static final int tab_click = 3;
    public static final int text = 4;
    public static final int word = 4;
    public static final int items = 5;
}
