/*
 * Applies the given Typeface style, such as bold, on the default font family.
 */
package cn.com.obdarix.ikebang.support.mvvm.bindingadapter.textview

import android.widget.TextView

fun TextView.setTextType(style: Int) {
    setTypeface(null, style)
}
