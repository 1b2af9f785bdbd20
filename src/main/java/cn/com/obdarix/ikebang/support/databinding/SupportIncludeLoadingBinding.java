/*
 * Abstract binding for the loading include. The generated subclass implements setLoading, and
 * getLoading returns the last value stored in mLoading, which is null before any value is set.
 */
package cn.com.obdarix.ikebang.support.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The included loading cover: shown while loading is true.
 */
public abstract class SupportIncludeLoadingBinding extends ViewDataBinding {

    protected Boolean mLoading;

    protected SupportIncludeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLoading(Boolean loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
