/*
 * Builds the render layer for the player. Whatever type is asked for, the result is always a
 * TextureRenderView on the stored context, and the default type constant matches that.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.manager;

import android.content.Context;

import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IRenderView;
import cn.com.obdarix.mooc.component.ijkplayer_core.widget.TextureRenderView;

/**
 * 创建视频渲染层
 */
public class SurfaceViewManager {
    public static final int RENDER_TEXTURE_VIEW = 2;

    private final Context context;

    public SurfaceViewManager(Context context) {
        this.context = context;
    }

    public static int getDefaultRenderType() {
        return RENDER_TEXTURE_VIEW;
    }

    public IRenderView createRenderView(int type) {
        return new TextureRenderView(context);
    }
}
