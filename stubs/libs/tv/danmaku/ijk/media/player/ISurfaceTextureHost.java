// Stand-in for ijkplayer's ISurfaceTextureHost (who takes a SurfaceTexture back from the player).
// It lives in stubs/libs; TextureRenderView implements it.
package tv.danmaku.ijk.media.player;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHost {
    void releaseSurfaceTexture(SurfaceTexture surfaceTexture);
}
