/*
 * Lazily created process-wide singleton. The context argument is ignored, and synchronized
 * getInstance makes every caller share one instance.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.manager;

import android.content.Context;

/**
 * 硬解码兼容设置
 */
public class DecoderCompatManager {
    private static DecoderCompatManager instance;

    private DecoderCompatManager() {
    }

    public static synchronized DecoderCompatManager getInstance(Context context) {
        if (instance == null) {
            instance = new DecoderCompatManager();
        }
        return instance;
    }

    /**
     * Hardware decoding stays off: the player decodes in software.
     */
    public boolean isMediaCodecEnabled() {
        return false;
    }
}
