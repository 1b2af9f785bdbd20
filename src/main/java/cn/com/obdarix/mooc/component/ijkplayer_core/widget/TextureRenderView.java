/*
 * Displays decoded video on a TextureView, sizing itself through a MeasureHelper and passing
 * surface lifecycle events on to registered render callbacks. The nested SurfaceCallback is the
 * view's surface-texture listener: it records the current SurfaceTexture and size, and it forwards
 * created, changed and destroyed events, each wrapped in a new InternalSurfaceHolder. A holder
 * binds a player in one of two ways: it gives the player a Surface over the texture, or, for
 * players that hold a SurfaceTexture themselves, it shares the texture and marks it as not owned
 * by the view. The ownSurfaceTexture flag and the detach flags then decide, in
 * onSurfaceTextureDestroyed and releaseSurfaceTexture, whether the framework, the player or this
 * code releases a texture.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.ISurfaceTextureHolder;
import tv.danmaku.ijk.media.player.ISurfaceTextureHost;

/**
 * IjkVideoView UI实现层类
 * 视频画面实现层
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TextureRenderView extends TextureView implements IRenderView {

    /**
     * Receives the video size, sample aspect ratio, rotation and display mode from the setters
     * below, and supplies the dimensions reported in onMeasure.
     */
    private MeasureHelper measureHelper;
    /**
     * Shared by the view and every holder it creates; it is both the listener registered in
     * initView and the ISurfaceTextureHost handed to texture-holding players.
     */
    private SurfaceCallback surfaceCallback;

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public TextureRenderView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        measureHelper = new MeasureHelper(this);
        surfaceCallback = new SurfaceCallback(this);
        // From here on, texture availability, size changes and destruction are reported to
        // surfaceCallback, which passes them on to every render callback.
        setSurfaceTextureListener(surfaceCallback);
    }

    /**
     * 添加渲染回调
     *
     * @param callback 回调监听
     */
    @Override
    public void addRenderCallback(IRenderCallback callback) {
        // A callback added after a texture already exists is told about it at once; see
        // SurfaceCallback.addRenderCallback.
        surfaceCallback.addRenderCallback(callback);
    }

    /**
     * 移除渲染回调
     *
     * @param callback 回调监听
     */
    @Override
    public void removeRenderCallback(IRenderCallback callback) {
        surfaceCallback.removeRenderCallback(callback);
    }

    /**
     * 是否需要等待尺寸调整
     */
    @Override
    public boolean shouldWaitForResize() {
        return false;
    }

    /**
     * 设置视频尺寸
     *
     * @param videoWidth   视频宽
     * @param videoHeight  视频高
     */
    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative dimensions are ignored, so the last valid size stays in effect: (0, 0)
        // leaves the layout untouched, while (1280, 720) is stored and requests a new layout pass.
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    /**
     * 设置视频比例
     *
     * @param sarNum   比例分子
     * @param sarDen   比例分母
     */
    @Override
    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        // Uses the same guard as setVideoSize: a ratio such as 0/1 or 1/0 is dropped, while 4/3 is
        // stored and triggers a relayout.
        if (sarNum > 0 && sarDen > 0) {
            measureHelper.setVideoSampleAspectRatio(sarNum,sarDen);
            requestLayout();
        }
    }

    /**
     * 设置旋转
     *
     * @param degree 旋转度
     */
    @Override
    public void setVideoRotation(int degree) {
        // The degree is recorded for measuring and is also applied as a view rotation, so the
        // picture turns about the view's pivot.
        measureHelper.setVideoRotation(degree);
        setRotation(degree);
    }

    /**
     * 设置视频显示模式
     *
     * @param aspectRatio 显示模式
     */
    @Override
    public void setAspectRatio(int aspectRatio) {
        measureHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    /**
     * 设置视频镜像
     *
     * @param mirror 镜像
     */
    @Override
    public void setMirror(boolean mirror) {
        // A scaleX of -1 flips the view horizontally around its pivot, which is the centre unless
        // changed; 1 restores the normal picture.
        setScaleX(mirror ? -1.f : 1.f);
    }

    /**
     * 获取视图
     *
     * @return 视频层
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * 重新测量
     *
     * @param widthMeasureSpec  宽规格
     * @param heightMeasureSpec 高规格
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes entirely from measureHelper rather than from the superclass; onMeasure
        // must call setMeasuredDimension, or the framework throws.
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }

    /**
     * 初始化Accessibility事件
     *
     * @param event Accessibility事件
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class name, so accessibility services see this view type rather than a
        // plain TextureView.
        event.setClassName(TextureRenderView.class.getName());
    }

    /**
     * 初始化Accessibility数据
     *
     * @param info Accessibility数据
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(TextureRenderView.class.getName());
    }

    /**
     * 获得Bitmap（RGB_565）
     *
     * @return Bitmap
     */
    @Override
    public Bitmap getBitmap() {
        // Captures the current frame at the view's laid-out size into a 16-bit RGB_565 bitmap,
        // which drops alpha. Before layout both sizes are 0, and Bitmap.createBitmap rejects that
        // with an exception.
        return getBitmap(Bitmap.createBitmap(getSizeW(), getSizeH(), Bitmap.Config.RGB_565));
    }

    /**
     * 获得Bitmap（ARGB_8888）
     *
     * @return Bitmap
     */
    public Bitmap getBitmapHigh() {
        // Does the same capture at 32-bit ARGB_8888, which takes twice the memory of getBitmap: a
        // 1280x720 view needs about 3.7 MB instead of about 1.8 MB.
        return getBitmap(Bitmap.createBitmap(getSizeW(), getSizeH(), Bitmap.Config.ARGB_8888));
    }

    /**
     * 获得高
     *
     * @return 高
     */
    public int getSizeH() {
        return getHeight();
    }

    /**
     * 获得宽
     *
     * @return 宽
     */
    public int getSizeW() {
        return getWidth();
    }

    /**
     * 获得Surface持有者
     *
     * @return Surface持有者
     */
    public ISurfaceHolder getSurfaceHolder() {
        // The holder snapshots whatever texture is current at this moment; before the first
        // onSurfaceTextureAvailable that is null, and openSurface then returns null.
        return new InternalSurfaceHolder(this, surfaceCallback.surfaceTexture, surfaceCallback);
    }


    /**
     * Surface持有者
     */
    private static final class InternalSurfaceHolder implements ISurfaceHolder {
        /**
         * These fields are fixed at construction, so a holder never sees a texture that later
         * replaces this one; that is why each surface event builds a new holder.
         */
        private TextureRenderView renderView;
        private SurfaceTexture surfaceTexture;
        private ISurfaceTextureHost surfaceTextureHost;

        /**
         * 初始化Surface持有者
         *
         * @param renderView         视频层
         * @param surfaceTexture     Surface纹理
         * @param surfaceTextureHost Surface纹理承载
         */
        public InternalSurfaceHolder(TextureRenderView renderView, SurfaceTexture surfaceTexture, ISurfaceTextureHost surfaceTextureHost) {
            this.renderView = renderView;
            this.surfaceTexture = surfaceTexture;
            this.surfaceTextureHost = surfaceTextureHost;
        }

        /**
         * 打开Surface
         *
         * @return Surface
         */
        public Surface openSurface() {
            // With no texture there is nothing to draw into, so a player bound through setSurface
            // receives null.
            if (surfaceTexture == null)
                return null;
            // Each call wraps the texture in a new Surface object.
            return new Surface(surfaceTexture);
        }

        /**
         * 获得视频层
         *
         * @return 视频层
         */
        @Override
        public IRenderView getRenderView() {
            return renderView;
        }

        /**
         * 绑定MediaPlayer
         *
         * @param mp MediaPlayer
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp == null)
                return;

            if (mp instanceof ISurfaceTextureHolder) {
                ISurfaceTextureHolder textureHolder = (ISurfaceTextureHolder) mp;
                // From here the texture belongs to the player: when the view's texture is
                // destroyed, onSurfaceTextureDestroyed returns false, so the texture is not
                // released along with the view.
                renderView.surfaceCallback.setOwnSurfaceTexture(false);

                SurfaceTexture surfaceTexture = textureHolder.getSurfaceTexture();
                // A player that already holds a texture has it attached to this TextureView in
                // place of the one the view made; setSurfaceTexture needs API 16, hence the
                // JELLY_BEAN annotation.
                if (surfaceTexture != null) {
                    renderView.setSurfaceTexture(surfaceTexture);
                } else {
                    // Otherwise the player adopts this view's texture and gets surfaceCallback as
                    // its host, so its later releaseSurfaceTexture calls arrive in
                    // SurfaceCallback.
                    textureHolder.setSurfaceTexture(this.surfaceTexture);
                    textureHolder.setSurfaceTextureHost(renderView.surfaceCallback);
                }
            } else {
                // Players without texture support draw into a Surface over the current texture,
                // which is null if no texture exists yet.
                mp.setSurface(openSurface());
            }
        }
    }

    /**
     * Surface回调
     */
    private static final class SurfaceCallback implements TextureView.SurfaceTextureListener, ISurfaceTextureHost {

        /**
         * Used as a set, with each key mapped to itself. The concurrent map lets callbacks be
         * added or removed while an event loop iterates keySet, without a
         * ConcurrentModificationException, and it rejects a null callback with a
         * NullPointerException.
         */
        private Map<IRenderCallback, Object> callbacks = new ConcurrentHashMap<IRenderCallback, Object>();
        /**
         * Holds the last size reported by onSurfaceTextureSizeChanged; it is reset to 0, with
         * sizeChanged set to false, whenever a texture becomes available or is destroyed.
         */
        private int width;
        private int height;
        private boolean sizeChanged;
        /**
         * True while the view owns its texture; bindToMediaPlayer clears it for texture-holding
         * players, and releaseSurfaceTexture sets it again.
         */
        private boolean ownSurfaceTexture = true;
        /**
         * Both are set in order by onDetachedFromWindow around the superclass call, and once set
         * they stay set in this code; releaseSurfaceTexture uses them to tell whether the view is
         * alive, detaching or detached.
         */
        private boolean willDetach = false, didDetach = false;
        /**
         * A weak reference does not keep the view reachable on its own, so get() can return null,
         * and holders are then built with a null render view.
         */
        private WeakReference<TextureRenderView> viewRef;
        /**
         * Holds the texture last recorded by the listener methods; it keeps its value after
         * destruction and, while a player owns the texture, is not replaced by a newly available
         * one.
         */
        private SurfaceTexture surfaceTexture;

        /**
         * 初始化Surface回调
         *
         * @param textureRenderView 视频层
         */
        public SurfaceCallback(TextureRenderView textureRenderView) {
            viewRef = new WeakReference<>(textureRenderView);
        }

        /**
         * 添加渲染回调
         *
         * @param callback 回调监听
         */
        public void addRenderCallback(IRenderCallback callback) {
            callbacks.put(callback, callback);

            ISurfaceHolder surfaceHolder = null;
            // Replays the current state to a late subscriber. For example, once a texture is
            // available and has been resized to 1280x720, a new callback gets
            // onSurfaceCreated(holder, 1280, 720) and then onSurfaceChanged(holder, 0, 1280, 720);
            // before any texture exists and before any resize, it gets nothing.
            if (surfaceTexture != null) {
                surfaceHolder = new InternalSurfaceHolder(viewRef.get(), surfaceTexture, this);
                callback.onSurfaceCreated(surfaceHolder, width, height);
            }

            if (sizeChanged) {
                // Reuses the holder from the created replay when there is one.
                if (surfaceHolder == null)
                    surfaceHolder = new InternalSurfaceHolder(viewRef.get(), surfaceTexture, this);
                callback.onSurfaceChanged(surfaceHolder, 0, width, height);
            }
        }

        /**
         * 移除渲染回调
         *
         * @param callback 回调监听
         */
        public void removeRenderCallback(IRenderCallback callback) {
            // Removing a callback that is not registered does nothing; a null one throws, because
            // the map rejects null keys.
            callbacks.remove(callback);
        }

        /**
         * onSurface纹理可用
         *
         * @param surface Surface纹理
         * @param width   宽
         * @param height  高
         */
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // While a player owns the texture, the field keeps the player's texture instead of the
            // one just made available, and the holders below wrap that texture.
            if (ownSurfaceTexture)
                surfaceTexture = surface;

            // Creation always reports a size of 0 x 0 and clears sizeChanged; in this class, a
            // real size is recorded only by onSurfaceTextureSizeChanged.
            sizeChanged = false;
            this.width = 0;
            this.height = 0;
            ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(viewRef.get(), surfaceTexture, this);
            for (IRenderCallback renderCallback : callbacks.keySet()) {
                renderCallback.onSurfaceCreated(surfaceHolder, 0, 0);
            }
        }

        /**
         * onSurface纹理销毁
         *
         * @param surface Surface纹理
         */
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Holders passed to onSurfaceDestroyed wrap the texture being destroyed, not null.
            surfaceTexture = surface;
            sizeChanged = false;
            this.width = 0;
            this.height = 0;
            ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(viewRef.get(), surfaceTexture, this);
            for (IRenderCallback renderCallback : callbacks.keySet()) {
                renderCallback.onSurfaceDestroyed(surfaceHolder);
            }

            // true = the receiver is now responsible for releasing the surface texture.
            // false - caller is responsible for released surface texture.
            Log.d("TextureRenderView", "onSurfaceTextureDestroyed: destroy: " + ownSurfaceTexture);
            // Returning false while the player owns the texture leaves that texture alive, to be
            // dealt with through releaseSurfaceTexture.
            return ownSurfaceTexture;
        }

        /**
         * onSurface纹理尺寸改变
         *
         * @param surface Surface纹理
         * @param width   宽
         * @param height  高
         */
        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // Unlike onSurfaceTextureAvailable, this overwrites the field whatever the ownership.
            this.surfaceTexture = surface;

            // Marks the size as known, so addRenderCallback will replay it; for example, a change
            // to 1920x1080 sends onSurfaceChanged(holder, 0, 1920, 1080) to every callback.
            sizeChanged = true;
            this.width = width;
            this.height = height;
            ISurfaceHolder surfaceHolder = new InternalSurfaceHolder(viewRef.get(), surfaceTexture, this);
            for (IRenderCallback renderCallback : callbacks.keySet()) {
                renderCallback.onSurfaceChanged(surfaceHolder, 0, width, height);
            }
        }

        /**
         * onSurface纹理更新
         *
         * @param surface Surface纹理
         */
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }

        /**
         * 释放Surface纹理
         *
         * @param surfaceTexture Surface纹理
         */
        @Override
        public void releaseSurfaceTexture(SurfaceTexture surfaceTexture) {
            // Decides who releases a texture handed back by the player. A texture other than the
            // current one is always released here. If the player owned the current texture, it is
            // released here only after detach; before that, ownership returns to the view, so a
            // later onSurfaceTextureDestroyed returns true. A texture the view already owns is
            // left to the TextureView.
            if (surfaceTexture == null) {
                Log.d("TextureRenderView", "releaseSurfaceTexture: null");
            } else if (didDetach) {
                // didDetach is checked first because willDetach is also true by the time didDetach
                // is set.
                if (surfaceTexture != this.surfaceTexture) {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: didDetachFromWindow(): release different SurfaceTexture");
                    surfaceTexture.release();
                } else if (!ownSurfaceTexture) {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: didDetachFromWindow(): release detached SurfaceTexture");
                    surfaceTexture.release();
                    // The ownership flag goes back to the view once the player's texture has been
                    // released.
                    setOwnSurfaceTexture(true);
                } else {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: didDetachFromWindow(): already released by TextureView");
                }
            } else if (willDetach) {
                if (surfaceTexture != this.surfaceTexture) {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: willDetachFromWindow(): release different SurfaceTexture");
                    surfaceTexture.release();
                } else if (!ownSurfaceTexture) {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: willDetachFromWindow(): re-attach SurfaceTexture to TextureView");
                    setOwnSurfaceTexture(true);
                } else {
                    Log.d("TextureRenderView", "releaseSurfaceTexture: willDetachFromWindow(): will released by TextureView");
                }
            } else if (surfaceTexture != this.surfaceTexture) {
                Log.d("TextureRenderView", "releaseSurfaceTexture: alive: release different SurfaceTexture");
                surfaceTexture.release();
            } else if (!ownSurfaceTexture) {
                Log.d("TextureRenderView", "releaseSurfaceTexture: alive: re-attach SurfaceTexture to TextureView");

                setOwnSurfaceTexture(true);
            } else {
                Log.d("TextureRenderView", "releaseSurfaceTexture: alive: will released by TextureView");
            }
        }

        /**
         * 设置拥有Surface纹理
         *
         * @param ownSurfaceTexture 拥有Surface纹理
         */
        public void setOwnSurfaceTexture(boolean ownSurfaceTexture) {
            this.ownSurfaceTexture = ownSurfaceTexture;
        }

        /**
         * 在从窗口分离之前
         */
        public void willDetachFromWindow() {
            Log.d("TextureRenderView", "willDetachFromWindow()");
            willDetach = true;
        }

        /**
         * 从窗口分离之后
         */
        public void didDetachFromWindow() {
            Log.d("TextureRenderView", "didDetachFromWindow()");
            didDetach = true;
        }
    }

    /**
     * 从窗口分离之时
     */
    @Override
    protected void onDetachedFromWindow() {
        // willDetach is set before the superclass detaches and tears down the texture, and
        // didDetach after it, so releaseSurfaceTexture can tell a release during teardown from one
        // that comes later.
        surfaceCallback.willDetachFromWindow();
        super.onDetachedFromWindow();
        surfaceCallback.didDetachFromWindow();
    }
}
