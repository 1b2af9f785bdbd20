/*
 * Plays a lesson video in an activity opened through the "/video/float" route, starting from a
 * cover image and building the player only on the first play tap. ARouter fills the public fields
 * from the intent in onCreate, and the view model then supplies the stream URL, errors, messages
 * and unlock results through LiveData observers. On first play, startVideo runs twice: once to
 * build the player and subscribe to the URL, and again from that observer to hide the cover and
 * start playback. Each playback start calls tryUnlockVideo, which may run a once-per-second
 * background thread that pauses videos longer than five minutes at the five-minute mark while the
 * user is logged out or the lesson is still locked.
 */
package cn.com.obdarix.ikebang.widget.floatvideo

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import cn.com.obdarix.ikebang.router.leaf.openMyPoints
import cn.com.obdarix.ikebang.router.leaf.getUserService
import cn.com.obdarix.ikebang.support.activity.finishNoAnim
import cn.com.obdarix.ikebang.support.activity.isLandScape
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.load2Rounded
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.enable
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.NetUtils
import cn.com.obdarix.ikebang.support.video.PreviewMediaController
import cn.com.obdarix.ikebang.widget.R
import cn.com.obdarix.mooc.component.ijkplayer_core.OnCompletionListener
import cn.com.obdarix.mooc.component.ijkplayer_core.OnErrorListener
import cn.com.obdarix.mooc.component.ijkplayer_core.OnStartListener
import cn.com.obdarix.mooc.component.ijkplayer_core.manager.DecoderCompatManager
import cn.com.obdarix.mooc.component.ijkplayer_core.manager.MediaPlayerConfig
import cn.com.obdarix.mooc.component.ijkplayer_core.widget.IjkVideoView
import cn.com.obdarix.mooc.component.ijkplayer_custom.OrientationPlugin
import cn.com.obdarix.mooc.component.ijkplayer_custom.ScreenOnWhilePlayingPlugin
import cn.com.obdarix.mooc.component.ijkplayer_custom.audiomanage.AudioManagePlugin
import cn.com.obdarix.mooc.component.ijkplayer_custom.buffer.BufferingPlugin
import cn.com.obdarix.mooc.component.ijkplayer_custom.common.OrientationUtils
import cn.com.obdarix.mooc.component.ijkplayer_custom.common.PlayerUtil
import cn.com.obdarix.mooc.component.ijkplayer_custom.gesture.GestureView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/video/float")
class FloatVideoPlayer  : AppCompatActivity()  {

    /**
     * Filled from intent extras by the ARouter injector; a null mongoId makes onCreate leave at
     * once through onBackPressed.
     */
    @JvmField var mongoId: String? = null
    @JvmField var pic: String? = null
    @JvmField var lessonName: String? = null
    @JvmField var lessonId: String? = null
    /**
     * The watch thread pauses a logged-in user only when this is 1, and an unlocked result from
     * the view model resets it to 0.
     */
    @JvmField var needUnLock = 0
    @JvmField var unLockPoints: String? = null
    @JvmField var userPoints: String? = null

    /**
     * Set only when onPause stopped active playback, so onResume restarts only what the activity
     * itself paused.
     */
    private var wasPlaying = false

    /**
     * Poster with close and play buttons; it sits above the player in the shared container and is
     * shown again on errors and on completion.
     */
    private var coverView: View? = null

    private val viewModel:FloatVideoViewModel by lazy { FloatVideoViewModel() }

    private var mediaController: PreviewMediaController? = null

    private var videoView : IjkVideoView? = null

    private var tipsView: TextView? = null
    private var unlockTipsView: TextView? = null
    private var titleView: TextView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    private var freeTipsContainer: ViewGroup? = null

    /**
     * Null until the first startVideo call; once it is set, startVideo only starts playback
     * instead of building the player.
     */
    private var playerView: View? = null

    private var orientationUtils: OrientationUtils?=null

    /**
     * True while the five-minute watch thread runs; it stops tryUnlockVideo from starting a second
     * thread, and clearing it ends the loop within about a second.
     */
    var unlockInProgress = false

    override fun onBackPressed() {
        // In landscape, Back goes to orientationUtils instead of closing the activity; only a
        // portrait Back finishes.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationUtils?.syncOrientationWithDisplay()
        }else {
            finishNoAnim()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        videoView?.mediaController?.hide()
        when {
            isLandScape() -> {
                PlayerUtil.hideSystemUi(this)
                videoView?.systemUiVisibility = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT)
                    View.SYSTEM_UI_FLAG_VISIBLE
                else
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // Landscape lifts the layout limits so the player can extend under the system bars
                // and swaps the close icon for a back icon; the portrait branch undoes both.
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                mediaController?.closeButton?.setImageResource(R.drawable.resource_component_back_round_bg)
            }
            else -> {
                PlayerUtil.clearFullscreen(this)
                videoView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                mediaController?.closeButton?.setImageResource(R.drawable.resource_component_close_round_bg)
            }
        }

        playerView?.apply {
            val layoutParams = layoutParams
            layoutParams.apply {
                width = -1
                // Landscape fills the screen height, while portrait keeps a 16:9 box from the
                // width plus one pixel, e.g. 1080 px wide gives 1080*9/16 = 607, then 608.
                height = when {
                    this@FloatVideoPlayer.isLandScape() -> resources.displayMetrics.heightPixels
                    else -> resources.displayMetrics.widthPixels * 9 / 16 + 1
                }
            }
            this.layoutParams = layoutParams
        }
        ((videoView?.mediaController as? PreviewMediaController)?.apply {
            // The controller's guide is shown only in landscape.
            setGuideVisible(this@FloatVideoPlayer.isLandScape())
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlayerUtil.setFullscreen(this, false)
        // Must run before the fields are read below, since it copies the intent extras into them.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.widget_activity_video_float)
        PlayerUtil.clearFullscreen(this)

        mongoId?.let { mongoId->
            viewModel.requestVideo(mongoId)
            // The cover uses the same 16:9-plus-one height as the portrait player and goes in at
            // index 0; the player added later at index 0 ends up beneath it.
            coverView = layoutInflater.inflate(R.layout.support_media_cover_layout, null)
            val coverLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.displayMetrics.widthPixels * 9 / 16 + 1
            )
            findViewById<FrameLayout>(R.id.videoViewContainer).addView(
                coverView,
                0,
                coverLayoutParams
            )
            coverView!!.apply {
                this.findViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }
                this.load2Rounded(pic)
                this.findViewById<ImageView>(R.id.ivPlay).apply {
                    enable(true)
                    this.setOnClickListener {
                        // On a mobile network playback waits for confirmation in a dialog; on any
                        // other network it starts straight away.
                        if (NetUtils(this@FloatVideoPlayer.applicationContext).isMobileNetwork()) {
                            showHoneycombDialog()
                        } else {
                            startVideo()
                        }
                    }
                }
            }

            // Any error string is shown as a toast and brings the cover back.
            viewModel.AError.observe(this, Observer { message -> message?.apply { showMessage(this) } })
            viewModel.getMessage().observe(this, Observer { message ->
                IKBToast.show(this, message)
            })

            // A successful unlock clears the lock flag and hides the tip and the unlock panel,
            // which are looked up through the activity because they live in the inflated player.
            viewModel.getUnlocked().observe(this, Observer { unlock->
                if(unlock == true){
                    needUnLock = 0
                    findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.fl_free_tips).visibility = View.GONE
                }
            })
        } ?: onBackPressed()
    }

    /**
     * Asks before playing over mobile data; only the OK button goes on to startVideo, and Cancel
     * just dismisses.
     */
    private fun showHoneycombDialog(){
         val contentView = LayoutInflater.from(this).inflate(R.layout.widget_alert_honeycomb,null)
         val dialog = IKBDialog.createDialog(contentView,this)
         dialog.show()
         contentView.findViewById<TextView>(R.id.tv_dialog_cancel).setOnClickListener {
             dialog.dismiss()
         }
         contentView.findViewById<TextView>(R.id.tv_dialog_ok).setOnClickListener {
             dialog.dismiss()
             startVideo()
         }
    }

    private fun startVideo() {

        // A stored view-model error blocks every play attempt, including the player's first
        // construction.
        viewModel.AError.value?.apply { showMessage(this);return }

        // Once the player exists, a play tap only starts playback, and only if the URL observer
        // has already set a path; otherwise it reports failure and leaves the cover up.
        playerView?.apply {
            if (videoView?.uri?.toString() == null) {
                getString(R.string.widget_video_play_fail).apply { showMessage(this) }
                return
            }
            coverView?.visibility = View.GONE
            videoView?.startPlayback()
            return
        }


        // First call only: build the player, wire its views, and wait for the stream URL.
        playerView = layoutInflater.inflate(R.layout.ijkplayer_custom_player_layout_2, null)
        videoView = playerView?.findViewById<IjkVideoView>(R.id.ijkVideoView)
        tipsView = playerView?.findViewById<TextView>(R.id.tv_tips)
        freeTipsContainer = playerView?.findViewById<ViewGroup>(R.id.fl_free_tips)
        titleView = playerView?.findViewById<TextView>(R.id.tv_title)
        unlockTipsView = playerView?.findViewById<TextView>(R.id.tv_unlock_tips)
        cancelView = playerView?.findViewById<TextView>(R.id.tv_cancel)
        confirmView = playerView?.findViewById<TextView>(R.id.tv_confirm)
        var controllerContainer = playerView?.findViewById<FrameLayout>(R.id.controllerContainer)
        val gestureView = playerView?.findViewById<GestureView>(R.id.gestureView)
        titleView?.text = "${lessonName}_案例解析"
        // Logged-in users also see their current points in the unlock prompt.
        unlockTipsView?.text = when{
            getUserService().isLogin() -> "${unLockPoints}积分解锁案例解析可观看完整资源\n您当前积分为：$userPoints"
            else -> "${unLockPoints}积分解锁案例解析可观看完整资源"
        }


        playerView?.findViewById<TextView>(R.id.tv_more_points)?.setOnClickListener {
            openMyPoints()
        }
        val config = MediaPlayerConfig()
        config.enableMediacodec = DecoderCompatManager.getInstance(this).isMediaCodecEnabled()
        config.enableDnsCacheClear = true
        // Keeps the player from playing once prepared, so playback begins only through
        // startPlayback in startVideo or onResume.
        config.startOnPrepared = false
        videoView?.setConfig(config)

        orientationUtils = OrientationUtils(this, videoView)
        orientationUtils?.apply {
            this.setLandscapeEnabled(true)
            this.setReverseLandscapeEnabled(true)
            this.setAutoRotateEnabled(true)
        }
        val videoLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.displayMetrics.widthPixels * 9 / 16 + 1
        )
        // Index 0 places the player behind the cover added in onCreate, so the cover stays visible
        // until startVideo hides it.
        findViewById<FrameLayout>(R.id.videoViewContainer).addView(
            playerView,
            0,
            videoLayoutParams
        )
        // The controller's close action goes through onBackPressed, so it leaves landscape first
        // and closes only in portrait.
        mediaController = PreviewMediaController(controllerContainer, orientationUtils) {
            onBackPressed()
        }

        videoView?.setMediaController(mediaController)

        gestureView?.apply {
            this.setVideoView(videoView)
            this.setUseSavedBrightness(true)
        }

        OrientationPlugin.install(videoView, orientationUtils)
        BufferingPlugin.attach(videoView, playerView?.findViewById(R.id.lottieView))
        ScreenOnWhilePlayingPlugin.install(videoView, true)
        AudioManagePlugin.attach(videoView)

        // Each non-null URL sets the path, registers error, start and completion listeners, and
        // re-enters startVideo, which now takes the existing-player branch and starts playback;
        // each further non-null value registers another set of these listeners.
        viewModel.M3u8URL.observe(this, Observer { m3u8Url->
            if (m3u8Url == null) return@Observer

            this@FloatVideoPlayer.videoView?.setVideoPath(m3u8Url)

            this@FloatVideoPlayer.videoView?.addOnErrorListener(
                OnErrorListener { what, extra ->
                    getString(R.string.widget_video_play_fail).apply { showMessage(this) }
                    false
                }
            )

            this@FloatVideoPlayer.videoView?.addOnStartListener(
                OnStartListener {
                    this@FloatVideoPlayer.mediaController?.closeButton?.setImageResource(R.drawable.resource_component_close_round_bg)
                    // Every start re-checks the lock, and this is what arms the five-minute limit.
                    this@FloatVideoPlayer.tryUnlockVideo()
                }
            )

            this@FloatVideoPlayer.videoView?.addOnCompletionListener(
                OnCompletionListener {
                    // On completion the cover returns, auto-rotation stops, and landscape is
                    // forced back to portrait.
                    this@FloatVideoPlayer.coverView?.visibility = View.VISIBLE
                    this@FloatVideoPlayer.orientationUtils?.disable()
                    if (this@FloatVideoPlayer.isLandScape()) {
                        this@FloatVideoPlayer.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            )
            this@FloatVideoPlayer.startVideo()
        })
    }

    /**
     * Failure paths in startVideo, the error listener and the error observer go through here, so
     * the cover is back on top whenever their message appears.
     */
    private fun showMessage(message:String){
        coverView?.visibility = View.VISIBLE
        IKBToast.show(this, message)
    }

    private fun tryUnlockVideo(){
        // Logged-in users with nothing to unlock watch freely and see no tip.
        if(getUserService().isLogin() && needUnLock==0){
            tipsView?.visibility = View.GONE
            return
        }else {
            tipsView?.visibility = View.VISIBLE
        }

        val videoView = this.videoView ?: return

        // A thread from an earlier start is still watching, so no second one is started.
        if(unlockInProgress){
            return
        }

        //5分钟
        if(videoView.duration / 1000 < 300){
            // Duration is divided by 1000 to get seconds, so a 240000 ms video gives 240 and is
            // never limited or tipped.
            tipsView?.visibility = View.GONE
            return
        }

        // Tapping the tip opens the unlock panel and pauses playback.
        tipsView?.setOnClickListener {
            freeTipsContainer!!.visibility = View.VISIBLE
            this@FloatVideoPlayer.videoView?.pausePlayback()
        }
        cancelView?.setOnClickListener {
           freeTipsContainer!!.visibility = View.GONE
        }
        // Confirm unlocks with points when the user is logged in and opens login otherwise;
        // nothing happens when lessonId is null.
        confirmView?.setOnClickListener {
            this@FloatVideoPlayer.lessonId?.apply {
                if (getUserService().isLogin()) {
                    viewModel.unlock(this)
                }else{
                    getUserService().login(null)
                }
            }
        }
        unlockInProgress = true
        // Polls the playback position once a second off the main thread, and posts view changes
        // back through videoView.
        var thread = Thread(object : Runnable {
            override fun run() {

                while (true){
                     if(!unlockInProgress)break

                    // 5分钟
                    if(videoView.currentPosition / 1000 >= 300 &&
                            (!getUserService().isLogin() || needUnLock == 1)
                    ) {
                        // Clearing the flag ends the loop after this pass, so the pause happens
                        // once per thread; restarting past five minutes arms a new thread, which
                        // pauses again within about a second.
                        unlockInProgress = false
                        videoView.post{
                            videoView?.pausePlayback()
                        }

                        getUserService().safeLoginRun {
                            // The unlock panel appears only while the lesson is still locked.
                            if(needUnLock == 1) {
                                videoView.post{
                                    freeTipsContainer!!.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    SystemClock.sleep(1000)
                }
            }
        })
        thread.start()

    }

    override fun onDestroy() {
        // Releasing the player and clearing the flag ends any watch thread within about one sleep.
        videoView?.releaseResources(true)
        unlockInProgress = false
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only active playback is remembered, so a video the user had paused stays paused on
        // resume.
        if (videoView?.isActuallyPlaying() == true) {
            wasPlaying = true
            videoView?.pausePlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        if (wasPlaying) {
            videoView?.startPlayback()
            wasPlaying = false
        }
    }

    override fun onStart() {
        // The orientation listener runs only while the activity is started; onStop disables it.
        orientationUtils?.enableOrientationListener()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        orientationUtils?.disable()
    }
}
