/*
 * Hosts a swappable render view inside a FrameLayout and drives an ijkplayer IMediaPlayer through
 * a small state machine. setVideoURI stores the source and calls openVideo, which creates and
 * binds a player if none exists, sets the data source and starts asynchronous preparation. Surface
 * callbacks and player callbacks then update currentState, and playback begins once the player is
 * prepared and the surface is usable. currentState records what the player has reached, while
 * targetState records what callers asked for, so a start or seek requested too early is replayed
 * later from onPrepared or onSurfaceChanged. Player events go to the MCListener and to per-event
 * listener lists, and a weakly referencing Handler reopens the source after failed HTTP probes, up
 * to maxRetryCount times.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import cn.com.obdarix.mooc.component.ijkplayer_core.MCListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnBufferingEndListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnBufferingStartListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnBufferingUpdateListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnCompletionListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnErrorListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnInfoListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnPauseListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnPreparedListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnReleaseListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnSeekCompleteListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnSeekToListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnStartListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnStartPrepareListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnSurfaceDestroyedListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.OnVideoSizeChangedListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.SimpleMCListener;
import cn.com.obdarix.mooc.component.ijkplayer_core.manager.MediaPlayerConfig;
import cn.com.obdarix.mooc.component.ijkplayer_core.manager.MediaPlayerManager;
import cn.com.obdarix.mooc.component.ijkplayer_core.manager.SurfaceViewManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;
import tv.danmaku.ijk.media.player.MediaInfo;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Implements MediaPlayerControl so an attached IMediaController can call back into start, pause,
 * seek and the position and duration queries below.
 */
public class IjkVideoView extends FrameLayout implements IMediaController.MediaPlayerControl{

    private static final String TAG_LOG = "IjkVideoView";

    private Context context;
    private IRenderView renderView;
    private SurfaceViewManager surfaceViewManager;
    /**
     * Starts as a SimpleMCListener, so every mcListener call works before setMCListener replaces
     * it. createPlayer also hands each new player to it.
     */
    private MCListener mcListener = new SimpleMCListener();

    private IMediaController mediaController;

    /**
     * Each listener list stays null until its add method first runs. Every dispatch site checks
     * for null and empty before iterating, so an event with no registered listeners is simply
     * skipped.
     */
    private List<OnStartPrepareListener> startPrepareListeners;

    private List<OnPreparedListener> preparedListeners;
    private List<OnStartListener> startListeners;
    private List<OnPauseListener> pauseListeners;
    private List<OnCompletionListener> completionListeners;
    private List<OnBufferingUpdateListener> bufferingUpdateListeners;
    private List<OnBufferingStartListener> bufferingStartListeners;
    private List<OnBufferingEndListener> bufferingEndListeners;
    private List<OnErrorListener> errorListeners;
    private List<OnInfoListener> infoListeners;
    private List<OnSeekToListener> seekToListeners;
    private List<OnSeekCompleteListener> seekCompleteListeners;
    private List<OnVideoSizeChangedListener> videoSizeChangedListeners;
    private List<OnSurfaceDestroyedListener> surfaceDestroyedListeners;
    private List<OnReleaseListener> releaseListeners;

    /**
     * currentState tracks what the player has actually reached. targetState tracks what was last
     * requested. onPrepared and onSurfaceChanged start playback only when targetState is
     * STATE_PLAYING.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;

    /**
     * The video size and sample aspect ratio are cached from the player in onPrepared and
     * onVideoSizeChanged, and reapplied when setRenderView installs a new view. The surface size
     * comes from onSurfaceChanged. When the render view waits for a resize, both sizes are
     * compared before playback starts.
     */
    private int videoWidth;
    private int videoHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    private int videoRotation;
    private int videoSarNum;
    private int videoSarDen;

    /**
     * Set in onSurfaceCreated and cleared in onSurfaceDestroyed. While it is null,
     * bindSurfaceHolder detaches the display instead of binding.
     */
    private IRenderView.ISurfaceHolder surfaceHolder = null;
    /**
     * setRenderType sets this to true, and a direct bind in bindSurfaceHolder clears it. While it
     * is true, bindSurfaceHolder skips the MediaCodec path even when connectCodec is requested.
     * Because initView calls setRenderType, the first bind after construction is always direct.
     */
    private boolean holderBound = false;

    /**
     * Stays null until createPlayer runs. releaseResources sets it back to null, and most getters
     * below dereference it without a check.
     */
    IMediaPlayer mediaPlayer;
    private Uri uri;
    private Map<String, String> headers;
    /**
     * A value of 0 means no seek is pending. setVideoURI clears it, and so does any seek that
     * actually reaches the player.
     */
    private long seekWhenPrepared;  // recording the seek position while preparing
    /**
     * Reset to 0 by startPrepare and overwritten by each buffering update callback.
     * getBufferPercentage reports it only while a player exists.
     */
    private int bufferPercentage;
    /**
     * Wall-clock timestamps in milliseconds. Their differences are passed to the HUD as the
     * prepare cost and the seek cost.
     */
    private long prepareStartMs  = 0;
    private long prepareEndMs    = 0;
    private long seekStartMs     = 0;
    private long seekEndMs       = 0;

    /**
     * retryCount goes up once per handler retry and is reset to 0 in onPrepared. A new retry is
     * scheduled only while retryCount < maxRetryCount.
     */
    int maxRetryCount            = 3;
    int retryCount               = 0;
    /**
     * Set when openVideo is called with no uri. onSurfaceCreated calls openVideo again while this
     * flag is set.
     */
    private boolean openPending  = false;

    private InfoHudViewHolder hudViewHolder;

    // all possible internal states
    private static final int STATE_ERROR              = -1;
    /**
     * isInPlaybackState accepts PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED. ERROR, IDLE and
     * PREPARING are rejected.
     */
    private static final int STATE_IDLE               = 0;
    private static final int STATE_PREPARING          = 1;
    private static final int STATE_PREPARED           = 2;
    private static final int STATE_PLAYING            = 3;
    private static final int STATE_PAUSED             = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Starts true and is only reported through isPauseAllowed.
     */
    private boolean pauseAllowed = true;
    private boolean seekBackwardAllowed = true;
    private boolean seekForwardAllowed = true;

    /**
     * Each add method creates its list on first use and appends to it. A listener added twice is
     * called twice per event.
     */
    public void addOnStartPrepareListener(OnStartPrepareListener item) {
        if(startPrepareListeners == null) {
            startPrepareListeners = new ArrayList<>();
        }
        this.startPrepareListeners.add(item);
    }

    public void addOnPreparedListener(OnPreparedListener item) {
        if(preparedListeners == null) {
            preparedListeners = new ArrayList<>();
        }
        this.preparedListeners.add(item);
    }
    public void addOnStartListener(OnStartListener item) {
        if(startListeners == null) {
            startListeners = new ArrayList<>();
        }
        this.startListeners.add(item);
    }
    public void addOnPauseListener(OnPauseListener item) {
        if(pauseListeners == null) {
            pauseListeners = new ArrayList<>();
        }
        this.pauseListeners.add(item);
    }
    public void addOnCompletionListener(OnCompletionListener item) {
        if(completionListeners == null) {
            completionListeners = new ArrayList<>();
        }
        this.completionListeners.add(item);
    }
    public void addOnBufferingStartListener(OnBufferingStartListener item) {
        if(bufferingStartListeners == null) {
            bufferingStartListeners = new ArrayList<>();
        }
        this.bufferingStartListeners.add(item);
    }

    public void addOnBufferingEndListener(OnBufferingEndListener item) {
        if(bufferingEndListeners == null) {
            bufferingEndListeners = new ArrayList<>();
        }
        this.bufferingEndListeners.add(item);
    }

    public void addOnErrorListener(OnErrorListener item) {
        if(errorListeners == null) {
            errorListeners = new ArrayList<>();
        }
        this.errorListeners.add(item);
    }
    public void addOnSurfaceDestroyedListener(OnSurfaceDestroyedListener item) {
        if(surfaceDestroyedListeners == null) {
            surfaceDestroyedListeners = new ArrayList<>();
        }
        this.surfaceDestroyedListeners.add(item);
    }
    public void addOnReleaseListener(OnReleaseListener item) {
        if(releaseListeners == null) {
            releaseListeners = new ArrayList<>();
        }
        this.releaseListeners.add(item);
    }




    /**
     * Both setters write the field directly, without the player calls that normally go with a
     * transition. The value is not checked against the STATE constants.
     */
    public void setTargetState(int state) {
        targetState = state;
    }

    public void setCurrentState(int state) {
        currentState = state;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getTargetState() {
        return targetState;
    }

    /**
     * Every constructor funnels into initView, so the state fields and the default render view are
     * set up the same way.
     */
    public IjkVideoView(Context context) {
        super(context);
        initView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21 on, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Makes the view focusable and requests focus, resets both states to IDLE, and installs the
     * default render view. setRenderType also creates the SurfaceViewManager on this first call.
     */
    private void initView(Context context) {
        this.context = context;
        this.videoWidth = 0;
        this.videoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        currentState = STATE_IDLE;
        targetState  = STATE_IDLE;

        setRenderType(SurfaceViewManager.getDefaultRenderType());
    }

    /**
     * Builds a render view of the given type and swaps it in. It then marks holderBound so the
     * next bind with connectCodec takes the direct path. This method also runs from the
     * codec-selection callback in bindSurfaceHolder to fall back to the default type.
     */
    public void setRenderType(int type) {
        if (surfaceViewManager == null)
            surfaceViewManager = new SurfaceViewManager(this.context);

        IRenderView renderView = surfaceViewManager.createRenderView(type);
        mcListener.onBufferingStart();
        setRenderView(renderView);
        holderBound = true;
    }

    /**
     * Before the old view leaves the layout, the player's display is detached and the render
     * callback is removed. renderView is nulled at the same time, so surface events from the old
     * view fail the holder-view check in the callbacks.
     */
    private void setRenderView(IRenderView view) {
        if (renderView != null) {
            if (mediaPlayer != null)
                mediaPlayer.setDisplay(null);

            View renderUIView = renderView.getView();
            renderView.removeRenderCallback(renderCallback);
            renderView = null;
            removeView(renderUIView);
        }

        if (view == null)
            return;

        renderView = view;
        // setAspectRatio(0) resets the ratio mode. A video size and sample aspect ratio already
        // known, meaning both parts are positive, are copied to the new view so it keeps the
        // current geometry.
        renderView.setAspectRatio(0);
        if (videoWidth > 0 && videoHeight > 0)
            renderView.setVideoSize(videoWidth, videoHeight);
        if (videoSarNum > 0 && videoSarDen > 0)
            renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);

        View renderUIView = renderView.getView();
        // The view wraps its content and is centered, so it sizes itself from the video size it
        // was given and sits in the middle of the frame.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        renderUIView.setLayoutParams(layoutParams);
        addView(renderUIView);

        // The callback is registered after the view joins the layout, and the last reported
        // rotation is reapplied.
        renderView.addRenderCallback(renderCallback);
        renderView.setVideoRotation(videoRotation);
    }

    /**
     * Sets video URI using specific headers.
     *
     * @param uri     the URI of the video.
     * @param headers the headers for the URI request.
     */
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        // uri must be non-null because it is dereferenced here for logging. Since it is non-null,
        // openVideo below opens immediately rather than deferring.
        Log.d(TAG_LOG, "setVideoURI=" + uri.toString());

        this.uri = uri;
        this.headers = headers;
        // Clearing the pending seek keeps a position requested for the previous source from being
        // applied to this one.
        seekWhenPrepared = 0;

        openVideo();
        requestLayout();
        invalidate();
    }

    public void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }


    /**
     * renderView is installed during construction, so this forwards straight to the current view.
     */
    public void setAspectRatio(int aspectRatio) {
        this.renderView.setAspectRatio(aspectRatio);
    }

    /**
     * Routes every player callback through the listeners held in this class. The native-invoke
     * listener is attached only when the player converts to an IjkMediaPlayer. The HUD is then
     * pointed at the new player.
     */
    private void attachPlayerListeners() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setOnPreparedListener(preparedListener);
            this.mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
            this.mediaPlayer.setOnCompletionListener(completionListener);
            this.mediaPlayer.setOnErrorListener(errorListener);
            this.mediaPlayer.setOnInfoListener(infoListener);
            this.mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
            this.mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);

            IjkMediaPlayer ijkMediaPlayer = MediaPlayerCompat.toIjkMediaPlayer(this.mediaPlayer);
            if (ijkMediaPlayer!=null) {
                ijkMediaPlayer.setOnNativeInvokeListener(nativeInvokeListener);
            }

            updateHudPlayer();
        }
    }

    /**
     * A default MediaPlayerConfig is created if none was set. The same config object is reused for
     * every later player, so setConfig affects the next player created.
     */
    private void createPlayer() {
        if (setting == null) {
            this.setting = new MediaPlayerConfig();
        }

        mediaPlayer = MediaPlayerManager.createPlayer(this.context, this.setting);

        attachPlayerListeners();

        mcListener.setMediaPlayer(mediaPlayer);
    }

    /**
     * 设置数据源，若已有数据源则重建播放器
     */
    private boolean prepareDataSource()
    {
        // prepareDataSource returns true when the source is set, and false after reporting an
        // error.
        mcListener.onBufferingEnd();

        // A player that already has a data source is replaced rather than reused.
        // releaseResources(false) keeps targetState, so a start requested earlier still applies to
        // the new player, which is bound to the current surface before its source is set.
        if (mediaPlayer!=null && mediaPlayer.getDataSource()!=null) {
            mcListener.onReset();
            releaseResources(false);
            createPlayer();
            bindSurfaceHolder(mediaPlayer, surfaceHolder, true);
        }

        // Any exception from setDataSource puts both states into ERROR. It is then passed to
        // errorListener as MEDIA_ERROR_UNKNOWN with impl code 0, so the HTTP-probe retry logic
        // there applies to it as well.
        try {
            mediaPlayer.setDataSource(context, uri, headers);

            mcListener.onDestroy();

            return true;
        } catch (Exception ex) {
            Log.w(TAG_LOG, "Unable to open content: " + uri, ex);

            currentState = STATE_ERROR;
            targetState  = STATE_ERROR;
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);

            return false;
        }
    }

    /**
     * Resets the buffer percentage and records the prepare start time. currentState becomes
     * PREPARING only after prepareAsync returns without throwing. Only IllegalArgumentException is
     * turned into an error state here; other exceptions propagate to the caller.
     */
    private void startPrepare()
    {
        try {
            bufferPercentage = 0;
            prepareStartMs = System.currentTimeMillis();
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;

            mcListener.prepareAsync();
            if (startPrepareListeners!=null && startPrepareListeners.size()>0) {
                for (OnStartPrepareListener item : startPrepareListeners) {
                    item.onStartPrepare();
                }
            }

        } catch (IllegalArgumentException ex) {
            Log.w(TAG_LOG, "Unable to open content: " + uri, ex);
            currentState = STATE_ERROR;
            targetState  = STATE_ERROR;
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Does nothing until setHudView has created a holder.
     */
    private void updateHudPlayer() {
        if (this.hudViewHolder != null)
            this.hudViewHolder.setMediaPlayer(mediaPlayer);
    }

    /**
     * Needs both a player and a controller. The controller is anchored to the parent view when
     * there is one, otherwise to this view. It is enabled only in a playback state, so the call
     * from onPrepared is what enables it.
     */
    private void updateMediaController() {
        if (this.mediaPlayer==null || this.mediaController==null)
            return;

        this.mediaController.setMediaPlayer(this);
        View anchorView = this.getParent() instanceof View
                ? (View) this.getParent() : this;
        this.mediaController.setAnchorView(anchorView);
        this.mediaController.setEnabled(isInPlaybackState());
    }

    /**
     * Requires a player, and excludes every state in which the player cannot yet answer position,
     * duration or seek calls.
     */
    public boolean isInPlaybackState() {
        return mediaPlayer != null
                && currentState != STATE_ERROR
                && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    /**
     * Called from setVideoURI, from onSurfaceCreated while an open is pending, and from the retry
     * handler. Without a uri it only records the pending open.
     */
    public void openVideo()
    {
        if (this.uri == null) {
            openPending = true;
            Log.d(TAG_LOG, "openVideo: not ready for playback just yet, will try again later");
            return;
        }

        // The libraries are initialised and a player is created only when none exists. That
        // happens on the first open and after any releaseResources.
        if (this.mediaPlayer == null)
        {
            MediaPlayerManager.initLibraries();
            mcListener.onSeekComplete();
            createPlayer();
            bindSurfaceHolder(mediaPlayer, surfaceHolder, true);
        }

        // The pending flag is cleared before preparing, so a later surface creation does not
        // reopen the same source.
        openPending = false;
        if (prepareDataSource()) {
            startPrepare();
        }
    }


    /**
     * Sets MediaController to be controlled.
     */
    public void setMediaController(IMediaController controller) {
        // The previous controller is hidden before it is replaced. Without a player,
        // updateMediaController does nothing, and the call in onPrepared configures the controller
        // later.
        if (this.mediaController != null) {
            this.mediaController.hide();
        }

        this.mediaController = controller;
        updateMediaController();
    }

    public void setMCListener(MCListener listener) {
        this.mcListener = listener;
    }

    /**
     * Shows player info in the given table layout.
     *
     * @param hudView 显示在该View中
     */
    public void setHudView(TableLayout hudView) {
        // The new holder receives a player only when attachPlayerListeners next runs, which
        // happens in createPlayer.
        this.hudViewHolder = new InfoHudViewHolder(getContext(), hudView);
    }

    // 生命周期
    IRenderView.IRenderCallback renderCallback = new IRenderView.IRenderCallback()
    {
        // Events from a holder whose view is not the current renderView are ignored. Playback is
        // started, after any pending seek, only when a start was requested and the surface size is
        // acceptable. For example, a 1280x720 video on a 1280x720 surface passes. The same video
        // on a 1920x1080 surface from a view that waits for a resize does not, and start then
        // depends on onPrepared or a later size change.
        @Override
        public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int w, int h)
        {
            Log.d(TAG_LOG, String.format("onSurfaceChanged:format=%s,width=%s,height=%s", format, w, h));

            mcListener.onInfo(w, h);

            if (holder.getRenderView() != renderView) {
                Log.e(TAG_LOG, "onSurfaceChanged: unmatched render callback\n");
                return;
            }

            surfaceWidth = w;
            surfaceHeight = h;
            boolean isValidState = (targetState == STATE_PLAYING);
            boolean hasValidSize = !renderView.shouldWaitForResize() || (videoWidth == w && videoHeight == h);
            if (mediaPlayer != null && isValidState && hasValidSize) {
                if (seekWhenPrepared != 0)
                    seekToPosition(seekWhenPrepared);
                startPlayback();
            }
        }

        // Stores the holder and binds it to an existing player with connectCodec false, so the
        // direct bind path is taken. It then retries an open that was deferred because no uri was
        // set yet.
        @Override
        public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
            Log.d(TAG_LOG, "onSurfaceCreated");

            mcListener.onSurfaceChanged(holder, width, height);

            if (holder.getRenderView() != renderView) {
                Log.e(TAG_LOG, "onSurfaceCreated: unmatched render callback\n");
                return;
            }

            surfaceHolder = holder;
            if (mediaPlayer != null)
                bindSurfaceHolder(mediaPlayer, holder, false);
            if (openPending)
                openVideo();
        }

        // The player is detached from the dying surface but not released. Its state survives, and
        // the next onSurfaceCreated rebinds it to the new surface.
        @Override
        public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
            Log.d(TAG_LOG, "onSurfaceDestroyed");
            if (holder.getRenderView() != renderView) {
                Log.e(TAG_LOG, "onSurfaceDestroyed: unmatched render callback\n");
                return;
            }

            surfaceHolder = null;
            clearDisplay();

            mcListener.onStop();
            if (surfaceDestroyedListeners!=null && surfaceDestroyedListeners.size()>0) {
                for (OnSurfaceDestroyedListener item : surfaceDestroyedListeners) {
                    item.onSurfaceDestroyed();
                }
            }
        }
    };

    // 配合播放器监听事件，在相关事件发生时执行自有业务逻辑以及用户注册的同类事件监听
    IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        // Records the prepare cost and moves to PREPARED. It then notifies listeners and enables
        // the controller before reading the video size, so the seek and start below see a playback
        // state.
        @Override
        public void onPrepared(IMediaPlayer mp) {
            prepareEndMs  = System.currentTimeMillis();
            if (hudViewHolder != null)
                hudViewHolder.setPrepareCost(prepareEndMs - prepareStartMs);

            currentState = STATE_PREPARED;

            mcListener.onPrepared();
            // A successful prepare resets the retry counter, giving the next failure the full
            // number of retries.
            retryCount = 0;

            if (preparedListeners!=null && preparedListeners.size()>0) {
                for (OnPreparedListener item : preparedListeners) {
                    item.onPrepared();
                }
            }

            updateMediaController();

            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            long seekToPosition = seekWhenPrepared;  // mSeekWhenPrepared may be changed after seekTo() call
            // The state is now PREPARED, so this seek reaches the player and clears
            // seekWhenPrepared.
            if (seekToPosition != 0)
                seekToPosition(seekToPosition);

            // With a known size and a usable surface, a requested start is carried out. If no
            // start was requested and there is a position to resume, the controller is shown with
            // timeout 0 instead. A zero size, such as audio only, skips the surface check and
            // starts at once if requested.
            if (videoWidth != 0 && videoHeight != 0) {
                // 调整为自适应的窗口
                Log.i(TAG_LOG, "video size: " + videoWidth + '/' + videoHeight);
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                    if (!renderView.shouldWaitForResize()
                            || surfaceWidth == videoWidth
                            && surfaceHeight == videoHeight) {
                        if (targetState == STATE_PLAYING) {
                            startPlayback();
                        } else if (!isActuallyPlaying()
                                && (seekToPosition != 0
                                || getCurrentPosition() > 0)
                                && mediaController != null) {
                            // 未在播放时显示控制面板
                            mediaController.show(0);
                        }
                    }
                }
            } else if (targetState == STATE_PLAYING) {// 没有窗口大小信息(如仅为音频)，直接启动播放
                startPlayback();
            }
        }
    };
    IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        // The cached fields are read back from the player, while listeners receive the callback
        // arguments. A zero width or height leaves the render view unchanged. Otherwise
        // requestLayout lets the render view remeasure for the new size.
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            Log.d(TAG_LOG, String.format("onVideoSizeChanged: width=%s,height=%s,sarNum=%s,sarDen=%s", width, height, sar_num, sar_den));

            videoWidth  = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            videoSarNum = mp.getVideoSarNum();
            videoSarDen = mp.getVideoSarDen();

            mcListener.onVideoSizeChanged(width, height, sar_num, sar_den);
            if (videoSizeChangedListeners!=null && videoSizeChangedListeners.size()>0) {
                for (OnVideoSizeChangedListener item : videoSizeChangedListeners) {
                    item.onVideoSizeChanged(width, height, sar_num, sar_den);
                }
            }

            if (videoWidth != 0 && videoHeight != 0) {
                //关键，大小改变时重设窗口大小
                if (renderView != null) {
                    renderView.setVideoSize(videoWidth, videoHeight);
                    renderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
                }

                requestLayout();
            }
        }
    };


    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        // Completion is ignored while the player loops. Otherwise both states become
        // PLAYBACK_COMPLETED, which still counts as a playback state, so startPlayback can restart
        // from it.
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mediaPlayer.isLooping())
                return;

            Log.d(TAG_LOG, "onCompletion");

            mcListener.onCompletion();

            currentState = STATE_PLAYBACK_COMPLETED;
            targetState  = STATE_PLAYBACK_COMPLETED;
            if (completionListeners!=null && completionListeners.size()>0) {
                for (OnCompletionListener item : completionListeners) {
                    item.onCompletion();
                }
            }
        }
    };

    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        // Every info event goes to infoListeners first. Buffering start and end also go to their
        // own lists. The rotation is stored so a render view installed later gets it too. The
        // method always returns true.
        @Override
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            Log.d(TAG_LOG, "onInfo: " + arg1 + ", " + arg2);

            if (infoListeners!=null && infoListeners.size()>0) {
                for (OnInfoListener item : infoListeners) {
                    item.onInfo(arg1, arg2);
                }
            }

            switch (arg1) {
                case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    Log.d(TAG_LOG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    Log.d(TAG_LOG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Log.d(TAG_LOG, "MEDIA_INFO_BUFFERING_START:");
                    if (bufferingStartListeners!=null && bufferingStartListeners.size()>0) {
                        for (OnBufferingStartListener item : bufferingStartListeners) {
                            item.onBufferingStart();
                        }
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    Log.d(TAG_LOG, "MEDIA_INFO_BUFFERING_END:");
                    if (bufferingEndListeners!=null && bufferingEndListeners.size()>0) {
                        for (OnBufferingEndListener item : bufferingEndListeners) {
                            item.onBufferingEnd();
                        }
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                    Log.d(TAG_LOG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + arg2);
                    break;
                case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    Log.d(TAG_LOG, "MEDIA_INFO_BAD_INTERLEAVING:");
                    break;
                case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                    Log.d(TAG_LOG, "MEDIA_INFO_NOT_SEEKABLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    Log.d(TAG_LOG, "MEDIA_INFO_METADATA_UPDATE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                    Log.d(TAG_LOG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                    Log.d(TAG_LOG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    videoRotation = arg2;
                    Log.d(TAG_LOG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + arg2);
                    if (renderView != null)
                        renderView.setVideoRotation(arg2);
                    break;
                case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                    Log.d(TAG_LOG, "MEDIA_INFO_AUDIO_RENDERING_START:");
                    break;
            }

            return true;
        }
    };

    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        // Puts both states into ERROR and hides and disables the controller. When the last HTTP
        // probe failed and retries remain, it schedules message 1 after 1000 ms and returns before
        // the error listeners run. For example, with maxRetryCount 3, failures at retryCount 0, 1
        // and 2 each schedule a retry, and the next failure after three counted retries is
        // reported.
        @Override
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            Log.d(TAG_LOG, "Error: " + framework_err + "," + impl_err);
            mcListener.onError(framework_err, impl_err);

            currentState = STATE_ERROR;
            targetState  = STATE_ERROR;
            if (mediaController != null) {
                mediaController.hide();
                mediaController.setEnabled(false);
            }

            int error = impl_err;
            if (httpProbeResult < 0) {
                // HTTP probe failed: retry later, or report code 10001 once retries run out
                error = 10001;

                if (retryCount < maxRetryCount) {
                    Message msg = messageHandler.obtainMessage(1);
                    messageHandler.sendMessageDelayed(msg, 1000);
                    return true;
                }
            }

            // Listeners run in the order they were added. The first one that returns true stops
            // the rest from being called.
            if (errorListeners!=null && errorListeners.size()>0) {
                for (OnErrorListener item : errorListeners) {
                    if (item.onError(framework_err, error))
                        break;
                }
            }

            return true;
        }
    };

    /**
     * Listeners see the new percentage before the field is updated.
     */
    private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            Log.d(TAG_LOG, "onBufferingUpdate: " + percent);

            if (bufferingUpdateListeners!=null && bufferingUpdateListeners.size()>0) {
                for (OnBufferingUpdateListener item : bufferingUpdateListeners) {
                    item.onBufferingUpdate(percent);
                }
            }

            bufferPercentage = percent;
        }
    };

    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        // The seek cost is measured from the seekStartMs set when seekToPosition issued the seek.
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            Log.d(TAG_LOG, "onSeekComplete");
            seekEndMs = System.currentTimeMillis();
            if (hudViewHolder != null)
                hudViewHolder.setSeekCost(seekEndMs - seekStartMs);

            if (seekCompleteListeners!=null && seekCompleteListeners.size()>0) {
                for (OnSeekCompleteListener item : seekCompleteListeners) {
                    item.onSeekComplete();
                }
            }
        }
    };

    private IMediaPlayer.OnTimedTextListener timedTextListener = new IMediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(IMediaPlayer mp, IjkTimedText arg1) {

        }
    };

    /**
     * Remains null until createPlayer, bindSurfaceHolder or setConfig supplies one.
     */
    private MediaPlayerConfig setting;
    int nativeNetworkState = 0;
    /**
     * httpProbeResult is 0 until a probe event arrives, then 1 for success or -1 for failure.
     * errorListener reads it to decide whether to retry.
     */
    int httpProbeResult  = 0;
    private IjkMediaPlayer.OnNativeInvokeListener nativeInvokeListener = new IjkMediaPlayer.OnNativeInvokeListener() {

        // Two event codes set nativeNetworkState to 0 or 1. Event code 2 carries file_size,
        // http_code and error. It sets httpProbeResult to 1 only when the size is positive, the
        // error is non-negative and the HTTP code is positive, so file_size 0 with http_code 200
        // gives -1. Exceptions from the bundle are printed and swallowed, and the method always
        // returns true.
        @Override
        public boolean onNativeInvoke(int what, Bundle args) {
            Log.d(TAG_LOG, "onNativeInvoke: what=" + what + ", args=" + args.toString());
            try {
                if (what == 131073)
                    nativeNetworkState = 0;
                else if (what == 131074) {
                    nativeNetworkState = 1;
                    args.getString("ip");
                    args.getInt("port");
                }

                if (what == 2) {
                    long fileSize       = args.getLong("file_size");
                    args.getString("url");
                    int httpResultCode  = args.getInt("http_code");
                    int ijkErrorCode    = args.getInt("error");
                    if (fileSize > 0 && ijkErrorCode >= 0 && httpResultCode > 0)
                        httpProbeResult = 1;
                    else {
                        // the error listener retries while this is negative
                        httpProbeResult = -1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    /**
     * The result can be null, as the null check in attachPlayerListeners allows.
     */
    public IjkMediaPlayer getIjkMediaPlayer() {
        return MediaPlayerCompat.toIjkMediaPlayer(this.mediaPlayer);
    }

    /**
     * Binds the holder to the current player, or detaches the display when the holder is null. The
     * MediaCodec path applies only when connectCodec is set, holderBound is false and the render
     * view is a TextureRenderView. That path returns without binding immediately. Note that the
     * bind uses the mediaPlayer field rather than mp, and every caller passes that field.
     */
    public void bindSurfaceHolder(
            IMediaPlayer mp,
            final IRenderView.ISurfaceHolder holder,
            boolean connectCodec)
    {
        if (mp==null)
            return;

        if (holder==null)
            mp.setDisplay(null);
        else {
            // enable MediaCodec
            if (connectCodec && !holderBound) {
                if (this.renderView.getView() instanceof TextureRenderView) {
                    if (this.setting == null)
                        this.setting = new MediaPlayerConfig();
                    // With MediaCodec enabled, binding waits for the codec-selection callback. An
                    // empty codec name falls back to the default render type, and any other name
                    // binds this holder.
                    if (this.setting.enableMediacodec)
                    {
                        IjkMediaPlayer ijkMediaPlayer = MediaPlayerCompat.toIjkMediaPlayer(this.mediaPlayer);
                        ijkMediaPlayer.setOnCodecSelectedListener(new IjkMediaPlayer.OnCodecSelectedListener() {
                            @Override
                            public void onMediaCodecSelect(String codecName) {
                                if (TextUtils.isEmpty(codecName)) {
                                    // These actions are posted through messageHandler, so the view
                                    // changes run on the thread that created the view rather than
                                    // on the thread delivering the codec callback.
                                    postToMainLoop(new Runnable() {
                                        @Override
                                        public void run() {
                                            setRenderType(SurfaceViewManager.getDefaultRenderType());
                                        }
                                    });
                                } else {
                                    postToMainLoop(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.bindToMediaPlayer(mediaPlayer);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        Log.e("IjkVideoView", "bindSurfaceHolder: already connected");
                        // With MediaCodec disabled, the default render view is installed in place
                        // of the texture view. Its surface creation later binds the player through
                        // the direct path.
                        setRenderType(SurfaceViewManager.getDefaultRenderType());
                    }
                    return;
                }
            }

            // 再次绑定或使用默认配置绑定(connected)
            holder.bindToMediaPlayer(mediaPlayer);
            // The direct bind clears holderBound, so a later bind with connectCodec can take the
            // MediaCodec path.
            holderBound = false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void seekToPosition(long toPosition) {
        // In a playback state the seek goes to the player at once, is timed for the HUD and clears
        // any pending seek. Otherwise the position is only stored. For example,
        // seekToPosition(30000) while PREPARING stores 30000, and onPrepared later issues that
        // seek.
        Log.d(TAG_LOG, "seekTo: " + toPosition);

        if (isInPlaybackState()) {
            seekStartMs = System.currentTimeMillis();
            mediaPlayer.seekTo(toPosition);

            mcListener.seekTo(toPosition);

            seekWhenPrepared = 0;
            if (seekToListeners!=null && seekToListeners.size()>0) {
                for (OnSeekToListener item : seekToListeners) {
                    item.onSeekTo();
                }
            }
        } else {
            mcListener.onProgress(toPosition);

            // 在初始化前的恢复使用,准备阶段相关操作将延迟
            seekWhenPrepared = toPosition;
        }
    }
    public boolean isPauseAllowed() {
        return pauseAllowed;
    }

    /**
     * 释放播放器
     * @param clearTargetState 是否同时重置目标状态
     */
    public void releaseResources(boolean clearTargetState)
    {
        // Resets and releases the player and returns to IDLE. targetState is cleared only on
        // request, which lets prepareDataSource keep a requested start. Pending retry messages are
        // dropped so a release is not followed by a reopen. Release listeners run only if a player
        // existed, but mcListener is notified in every case.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer  = null;
            currentState = STATE_IDLE;
            if (clearTargetState)
                targetState = STATE_IDLE;
            messageHandler.removeMessages(1);

            if (releaseListeners!=null && releaseListeners.size()>0) {
                for (OnReleaseListener item : releaseListeners) {
                    item.onRelease();
                }
            }
        }

        mcListener.onPlayingChanged(clearTargetState);
    }

    /**
     * Combines the state check with the player's own isPlaying, so a PLAYING state left over from
     * a paused native player is not reported as playing.
     */
    public boolean isActuallyPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public void clearDisplay() {
        if (mediaPlayer != null)
            mediaPlayer.setDisplay(null);
    }

    /**
     * An identity matrix clears any transform, and only a TextureRenderView has one to reset.
     */
    public void resetTransform() {
        if (renderView != null && renderView instanceof TextureRenderView)
            ((TextureRenderView) renderView).setTransform(new Matrix());
    }

    /**
     * mediaController must be set before this is called, because it is dereferenced unchecked.
     */
    public void toggleMediaControlsVisibility() {
        if (mediaController.isShowing())
            mediaController.hide();
        else
            mediaController.show();
    }

    /**
     * Runs the task on the looper of messageHandler, which is the thread that constructed the
     * view.
     */
    public void postToMainLoop(Runnable r) {
        messageHandler.post(r);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void pausePlayback() {
        // The player is paused only from PLAYING. targetState becomes PAUSED in every case, so a
        // later prepare or surface change does not auto-start.
        Log.d(TAG_LOG, "pause");
        if (isInPlaybackState()) {
            if (currentState == STATE_PLAYING) {
                mediaPlayer.pause();
                currentState = STATE_PAUSED;

                mcListener.pause();
                if (pauseListeners!=null && pauseListeners.size()>0) {
                    for (OnPauseListener item : pauseListeners) {
                        item.onPause();
                    }
                }
            }
        }
        targetState = STATE_PAUSED;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void startPlayback() {
        // Starts the player from PREPARED, PAUSED or PLAYBACK_COMPLETED. When the player is not
        // ready yet, only the request is recorded, and onPrepared or onSurfaceChanged act on it.
        Log.d(TAG_LOG, "start");
        if (isInPlaybackState()) {
            if (currentState != STATE_PLAYING) {
                mediaPlayer.start();
                currentState = STATE_PLAYING;

                mcListener.start();
                if (startListeners!=null && startListeners.size()>0) {
                    for (OnStartListener item : startListeners) {
                        item.onStart();
                    }
                }
            }
        } else
            mcListener.onRelease();

        targetState = STATE_PLAYING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getDuration() {
        // Returns -1 until the player can report a duration. The cast to int truncates durations
        // above Integer.MAX_VALUE milliseconds, about 24.8 days.
        if (isInPlaybackState())
            return (int) mediaPlayer.getDuration();
        return -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCurrentPosition() {
        // Reports 0 outside a playback state. That is why onPrepared treats a positive position as
        // something to resume.
        if (isInPlaybackState())
            return (int) mediaPlayer.getCurrentPosition();
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getBufferPercentage() {
        // Reports 0 when there is no player, even though the last buffering percentage may still
        // be stored.
        if (mediaPlayer != null)
            return bufferPercentage;
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getAudioSessionId() {
        // Requires a player, because it is dereferenced without a check.
        return mediaPlayer.getAudioSessionId();
    }

    /**
     * Sets the retry limit, not the current count. setRetryCount(0) makes the first probe failure
     * reach the error listeners at once.
     */
    public void setRetryCount(int count) {
        maxRetryCount = count;
    }

    /**
     * Ignored outside a playback state, so looping must be set after prepare to take effect.
     */
    public void setLooping(boolean looping) {
        if (isInPlaybackState())
            mediaPlayer.setLooping(looping);
    }

    /**
     * Both mirror and rotation go straight to the current render view. A render view installed
     * later gets the stored rotation but not the mirror flag.
     */
    public void setMirror(boolean mirror) {
        renderView.setMirror(mirror);
    }

    /**
     * Sets both channels to 0 or 1. It does nothing without a player, and the choice is not kept
     * for the next player.
     */
    public void setMute(boolean isMute) {
        if (mediaPlayer != null) {
            if (isMute)
                mediaPlayer.setVolume(0f, 0f);
            else
                mediaPlayer.setVolume(1f, 1f);
        }
    }

    public void setVideoRotation(int rotation) {
        renderView.setVideoRotation(rotation);
    }

    /**
     * Created with the constructing thread's Looper. It serves both the retry messages and
     * postToMainLoop.
     */
    public Handler messageHandler = new MessageHandler(this);

	/**
	 * Holds the view only weakly, so a pending delayed retry does not keep a detached view alive.
	 * A message arriving after the view is collected is dropped.
	 */
	private static class MessageHandler extends Handler {
		private final WeakReference<IjkVideoView> viewRef;

		MessageHandler(IjkVideoView view) {
			viewRef = new WeakReference<IjkVideoView>(view);
		}

        @Override
        public void handleMessage(Message msg) {

            IjkVideoView videoView = viewRef.get();
            if (videoView == null)
                return;

            switch (msg.what) {
                // A retry reopens the current uri, requests playback and then counts the attempt.
                // errorListener compares that count with maxRetryCount.
                case 1:
                    videoView.openVideo();
                    videoView.startPlayback();
                    videoView.retryCount++;
                    Log.d(TAG_LOG, "retry count=" + videoView.retryCount);
                    break;
            }
        }
    }

    /**
     * These size getters read from the player directly, so a player must exist. The cached fields
     * are not used here.
     */
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    public int getVideoSarNum() {
        return mediaPlayer.getVideoSarNum();
    }

    public int getVideoSarDen() {
        return mediaPlayer.getVideoSarDen();
    }

    /**
     * Each of these statistics getters needs a player that converts to an IjkMediaPlayer.
     */
    public float getSpeed() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getSpeed(0);
    }

    public long getTcpSpeed() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getTcpSpeed();
    }

    public long getBitRate() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getBitRate();
    }

    public long getSeekLoadDuration() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getSeekLoadDuration();
    }

    public long getTrafficStatisticByteCount() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getTrafficStatisticByteCount();
    }

    public long getCacheStatisticCountBytes() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getCacheStatisticCountBytes();
    }

    public long getCacheStatisticFilePos() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getCacheStatisticFilePos();
    }

    public long getCacheStatisticFileForwards() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getCacheStatisticFileForwards();
    }

    public long getCacheStatisticPhysicalPos() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getCacheStatisticFilePos();
    }

    public long getAsyncStatisticBufForwards() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getAsyncStatisticBufForwards();
    }

    public long getAsyncStatisticBufBackwards() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getAsyncStatisticBufBackwards();
    }

    public long getAsyncStatisticBufCapacity() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getAsyncStatisticBufCapacity();
    }

    public long getVideoCachedDuration() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getVideoCachedDuration();
    }

    public long getAudioCachedDuration() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getAudioCachedDuration();
    }

    public long getVideoCachedBytes() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getVideoCachedBytes();
    }

    public long getAudioCachedBytes() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getAudioCachedBytes();
    }

    public long getVideoCachedPackets() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getVideoCachedPackets();
    }

    public long getAudioCachedPackets() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getAudioCachedPackets();
    }

    public float getVideoDecodeFramesPerSecond() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getVideoDecodeFramesPerSecond();
    }

    public float getVideoOutputFramesPerSecond() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getVideoOutputFramesPerSecond();
    }

    public int getVideoDecoder() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getVideoDecoder();
    }

    public float getDropFrameRate() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getDropFrameRate();
    }

    public long getFileSize() {
        return MediaPlayerCompat.toIjkMediaPlayer(mediaPlayer).getFileSize();
    }

    /**
     * Requires a player, unlike getTrackInfo, which returns null when there is none.
     */
    public MediaInfo getMediaInfo() {
        return mediaPlayer.getMediaInfo();
    }

    public String getDataSource() {
        return mediaPlayer.getDataSource();
    }

    public ITrackInfo[] getTrackInfo() {
        if (mediaPlayer == null)
            return null;
        return mediaPlayer.getTrackInfo();
    }

    /**
     * Returns null until createPlayer, bindSurfaceHolder or setConfig has supplied a config.
     */
    public MediaPlayerConfig getConfig() {
        return setting;
    }

    public void setConfig(MediaPlayerConfig setting) {
        this.setting = setting;
    }

    public IRenderView getRenderView() {
        return renderView;
    }

    public IRenderView.ISurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    public Uri getUri() {
        return uri;
    }

    public IMediaController getMediaController() {
        return mediaController;
    }
}
