/*
 * Reads the whole asset as text, closing the stream, then evaluates it with no result callback; a
 * missing asset throws IOException.
 */
package cn.com.obdarix.ikebang.support.jssupport

import android.webkit.WebView

/**
 * Runs a script from the app's assets in the page loaded in this WebView.
 */
fun WebView.injectScript(assetPath: String) {
    val script = context.assets.open(assetPath).bufferedReader().use { it.readText() }
    evaluateJavascript(script, null)
}
