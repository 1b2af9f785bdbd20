/*
 * Static entry point for the playback proxy. It holds the application context and the pluggable
 * M3U8Interface decoder that ProxyHttp applies to keys and playlist text, and it hands out proxy
 * URLs once init has run.
 */
package cn.com.obdarix.ikebang.support.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import cn.com.obdarix.ikebang.support.proxy.log.LoggerInterface;
import cn.com.obdarix.ikebang.support.proxy.log.LoggerWriter;

import java.io.UnsupportedEncodingException;

public class ProxyManager {
    /**
     * 外部通用所有外部系统的 appcontext 信息
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * 对外的 M3U8 解码模块
     */
    static M3U8Interface decoder = new M3U8Default();

    /**
     * Identity decoder, used until setDecoder installs another and again whenever setDecoder
     * receives null.
     */
    private static class M3U8Default implements M3U8Interface {
        @Override
        public byte[] processBytes(byte[] data, Context appcontext) {
            return data;
        }
    }

    /*****
     *  初始化本地代理环境：
     *  1、Application 基于 Application Context 下初始化，确保外部调用 getProxyUrl 不受环境影响
     */
    public static void init(Context appcontext) {
        if (appcontext == null) {
            throw new IllegalStateException("parameter context is null");
        } else {
            // Only the application context is kept, so the static field never holds the caller's
            // Activity or other short-lived context.
            appContext = appcontext.getApplicationContext();
        }
    }


    /*****
     *  对外通用 getProxyUrl() 接口，
     */
    public static String getProxyUrl(Uri uri) {
        String url;
        // Throws IllegalStateException until init has stored a context; the URL itself comes from
        // ProxyServer.
        if (appContext != null) {
            url = ProxyServer.getProxyUrl(uri);
        } else {
            throw new IllegalStateException("ProxyManager#init have not been called");
        }

        return url;
    }

    /**
     * 日志输出调试可用
     */
    public static void setLogger(LoggerInterface logger) {
        LoggerWriter.setLogger(logger);
    }


    /**
     * 设置解码器，传入null时使用默认实现
     */
    public static void setDecoder(M3U8Interface decoderNew) {
        if (decoderNew == null) {
            decoder = new M3U8Default();
        } else {
            decoder = decoderNew;
        }
    }

    public static String decodeString(String key) {
        try {
            // The key text becomes ASCII bytes, is decoded, and is read back as ASCII. appContext
            // is null here if init was never called.
            key = new String(decoder.processBytes(key.getBytes("US-ASCII"), appContext), "US-ASCII");
            return key;
        } catch (UnsatisfiedLinkError e) {
            LoggerWriter.logMessage("decode", "WARNING: Could not load native library: " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Either caught error, including a decoder that throws UnsatisfiedLinkError, yields an
        // empty string instead of an exception.
        return "";
    }
}
