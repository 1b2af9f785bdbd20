package cn.com.obdarix.ikebang.support.proxy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.obdarix.ikebang.support.proxy.log.LoggerWriter;

import java.io.IOException;

public class ProxyServer {
	private static ProxyHttp proxyHttp;

	/**
	 * Creates one shared proxy on first call and starts it, using only the context given then.
	 * Later calls restart it if it is no longer alive and return it even if the restart failed.
	 */
	private static ProxyHttp getOrStartProxy(Context context) {
		if (proxyHttp == null) {
			synchronized (ProxyServer.class) {
				if (proxyHttp == null) {
					proxyHttp = new ProxyHttp(context);
					try {
						proxyHttp.start(0, true);
					} catch (IOException e) {
						// A failed start is only logged. The instance is kept, and the alive check
						// below retries with stop and start.
						LoggerWriter.logException("ProxyServer", e);
					}
					if (!proxyHttp.isAlive()) {
						try {
							proxyHttp.stop();
							proxyHttp.start();
						} catch (IOException e) {

						}
					}
				}
			}
		}

		// restart the proxy if it is no longer running
		if (!proxyHttp.isAlive()) {
			try {
				proxyHttp.stop();
				proxyHttp.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return proxyHttp;
	}

	/**
	 * Get the proxy URL for a resource
	 *
	 * @param uri The original address
	 * @return the proxy URL
	 */
	protected static String getProxyUrl(Uri uri) {
		// Rejected before the proxy is touched, so a URI without a scheme never causes the server
		// to be created.
		if (TextUtils.isEmpty(uri.getScheme())) {
			throw new IllegalStateException("the uri should have a scheme");
		}
		return getOrStartProxy(
				ProxyManager.appContext)
				.getProxyUrl(uri);
	}

}
