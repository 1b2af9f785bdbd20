/*
 * Answers data binding's lookups for the single layout support_include_loading. getDataBinder
 * builds its binding when the root view carries the expected tag, and getLayoutId maps that tag
 * back to the layout.
 */
package cn.com.obdarix.ikebang.support;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.obdarix.ikebang.support.databinding.SupportIncludeLoadingBindingImpl;

/**
 * Maps the support package's binding layouts (support_include_loading).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_INCLUDE_LOADING = "layout/support_include_loading_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.support_include_loading) {
            Object tag = view.getTag();
            if (TAG_INCLUDE_LOADING.equals(tag)) {
                return new SupportIncludeLoadingBindingImpl(component, view);
            }
            // A matching layout id with any other tag is an error rather than a null result.
            throw new IllegalArgumentException("The tag for support_include_loading is invalid. Received: " + tag);
        }
        // Other layout ids give null, since this mapper has no binding for them.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag maps to 0.
        return TAG_INCLUDE_LOADING.equals(tag) ? R.layout.support_include_loading : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
