/*
 * Provides two data-binding functions that fill a TagFlowLayout, one with evaluation tag models
 * and one with plain strings, each inflating its own item layout per tag. Each function builds its
 * TagFlowBinding on first call and keeps it in a top-level variable that later calls reuse. A null
 * list leaves the layout unchanged.
 */
@file:JvmName("ViewBindingKt")

package cn.com.obdarix.ikebang.resource.material.ui.minicourse

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.com.obdarix.ikebang.databinding.MaterialTagItemLayout2Binding
import cn.com.obdarix.ikebang.databinding.MaterialTagItemLayoutBinding
import cn.com.obdarix.ikebang.resource.material.data.model.MiniCourseEvaluationTagModel
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.tagflowlayout.ViewBinding

fun setTagAdapter(tagLayout: TagFlowLayout, list: List<MiniCourseEvaluationTagModel>?,
                  tagSelectListener: TagFlowLayout.OnSelectListener,
                  tagClickListener: TagFlowLayout.OnTagClickListener) {
    if (mainTagBinding == null) {
        // Each tag view is inflated without attaching it to parent, gets the model bound to
        // variable 2, and starts unselected.
        mainTagBinding = ViewBinding.TagFlowBinding<MiniCourseEvaluationTagModel> { parent, position, data ->
            val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent!!.context), cn.com.obdarix.ikebang.R.layout.material_tag_item_layout, parent, false)
            val vb = viewDataBinding as MaterialTagItemLayoutBinding
            vb.setVariable(2, data)
            vb.tagTextView.setSelected(false)
            vb.root
        }
    }
    // Listeners are set only when a list is given, so a null list also keeps any listeners set by
    // an earlier call.
    list?.let {
        ViewBinding.bindTagAdapter(tagLayout, it, mainTagBinding!!)
        tagLayout.setOnTagClickListener(tagClickListener)
        tagLayout.setOnSelectListener(tagSelectListener)
    }
}

fun setTagAdapter2(tagLayout: TagFlowLayout, list: List<String>?) {
    if (stringTagBinding == null) {
        stringTagBinding = ViewBinding.TagFlowBinding<String> { parent, position, data ->
            val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent!!.context), cn.com.obdarix.ikebang.R.layout.material_tag_item_layout_2, parent, false)
            val vb = viewDataBinding as MaterialTagItemLayout2Binding
            vb.setVariable(4, data)
            vb.root
        }
    }
    list?.let {
        ViewBinding.bindTagAdapter(tagLayout, it, stringTagBinding!!)
    }
}

// 首次使用时才创建,之后复用.
private var mainTagBinding: ViewBinding.TagFlowBinding<MiniCourseEvaluationTagModel>? = null
/**
 * Being top-level, each binding is shared by every TagFlowLayout passed to these functions for the
 * life of the process.
 */
private var stringTagBinding: ViewBinding.TagFlowBinding<String>? = null
