/*
 * Maps a certificate state code to a background or text colour read from resources. States 1 and 2
 * use the success colours, 3 uses the error colours, and any other value uses the normal colours;
 * both functions share this mapping.
 */
package cn.com.obdarix.ikebang.utils

import android.content.Context
import cn.com.obdarix.ikebang.R

fun Context.getCertificateStateBgColor(state: Int): Int {
    return when (state) {
        1, 2 -> {
            resources.getColor(R.color.colorBgCertificateSuccess)
        }
        3 -> {
            resources.getColor(R.color.colorBgCertificateError)
        }
        else -> {
            resources.getColor(R.color.colorBgCertificateNormal)
        }
    }
}

fun Context.getCertificateStateColor(state: Int): Int {
    return when (state) {
        1, 2 -> {
            resources.getColor(R.color.colorCertificateSuccess)
        }
        3 -> {
            resources.getColor(R.color.colorCertificateError)
        }
        else -> {
            resources.getColor(R.color.colorCertificateNormal)
        }
    }
}
