/*
 * Per-view state shared by the load-and-retry extensions: the retry callback and the empty
 * layout's tip views.
 */
package cn.com.obdarix.ikebang.support.mvvm.bindingadapter.loadandretry

import android.widget.ImageView
import android.widget.TextView

class ParamsHolder {
    var retryCallback: (() -> Any)? = null
    var tipTextView: TextView? = null
    var tipImageView: ImageView? = null
}
