// Stand-in for ijkplayer's ISurfaceTextureHolder (a player that keeps the SurfaceTexture itself).
// It lives in stubs/libs; TextureRenderView tests for it and calls these three members.
package tv.danmaku.ijk.media.player;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHolder {
    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    SurfaceTexture getSurfaceTexture();

    void setSurfaceTextureHost(ISurfaceTextureHost surfaceTextureHost);
}
