/*
 * Merged mapper the runtime loads; the constructor registers the app module's own mapper, through
 * which its layouts resolve.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which the data-binding runtime looks up by this name; the data-binding
 * compiler writes it in a build that runs it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.com.obdarix.ikebang.DataBinderMapperImpl());
    }
}
