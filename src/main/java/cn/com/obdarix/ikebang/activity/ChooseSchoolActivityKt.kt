/*
 * Starts ChooseSchoolActivity from any Context through Anko's startActivity helper.
 */
package cn.com.obdarix.ikebang.activity

import android.content.Context

import org.jetbrains.anko.startActivity

fun Context.openSchoolInfo() {
    startActivity<ChooseSchoolActivity>()
}
