/*
 * Static helpers that set up a TagFlowLayout. One sets its tag click listener. The other wraps a
 * list and a caller-supplied view factory in a TagAdapter and installs that adapter on the layout.
 */
package cn.com.obdarix.ikebang.support.mvvm.bindingadapter.tagflowlayout;

import android.view.View;

import cn.com.obdarix.ikebang.support.flowlayout.FlowLayout;
import cn.com.obdarix.ikebang.support.flowlayout.TagAdapter;
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding functions for TagFlowLayout in the View layer
 */
public class ViewBinding {

    /**
     * The listener adds a label click event
     * @param mTagFlowLayout        标签视图
     * @param onTagClickListener    标签点击事件
     */
    public static void bindOnTagClickListener(TagFlowLayout mTagFlowLayout, TagFlowLayout.OnTagClickListener onTagClickListener) {
        mTagFlowLayout.setOnTagClickListener(onTagClickListener);
    }

    /**
     * Throws IllegalArgumentException before touching the layout when itemBinding is null. A null
     * items list is replaced by an empty one, so the layout still gets an adapter, one with no
     * tags.
     */
    public static <T> void bindTagAdapter(TagFlowLayout mTagFlowLayout,final List<T> items, final TagFlowBinding itemBinding) {
        if (itemBinding == null) {
            throw new IllegalArgumentException("itemBinding must not be null");
        } else {
            List<T> userList = items == null ? new ArrayList<>(): items;
            TagAdapter<T> tagAdapter = new TagAdapter<T>(userList) {
                @Override
                public View getView(FlowLayout parent, int position, T t) {
                    // Each tag view is built on demand by the caller's TagFlowBinding, which gets
                    // the parent, the position and the item.
                    return itemBinding.createTagView(parent,position,t);
                }
            };

            mTagFlowLayout.setAdapter(tagAdapter);
        }
    }

    public interface TagFlowBinding<T> {
        View createTagView(FlowLayout parent, int position, T item);
    }


}
