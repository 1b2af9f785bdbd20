/*
 * Declares an ARouter provider for opening a URL, with a flag defaulting to true, or natively with
 * a Boolean result.
 */
package cn.com.obdarix.ikebang.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface UrlService: IProvider {

    fun open(url: String, flag: Boolean? = true)

    // url native化
    fun openNative(url: String) : Boolean


}
