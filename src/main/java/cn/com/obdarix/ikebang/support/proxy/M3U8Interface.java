/*
 * Pluggable transform for playlist text and key bytes before the proxy serves them.
 */
package cn.com.obdarix.ikebang.support.proxy;

import android.content.Context;

/**
 * m3u8处理接口，用于对m3u8内容和key.hxk处理
 */
public interface M3U8Interface {
    byte[] processBytes(byte[] data, Context appcontext);
}
