/*
 * Plays a single course video chosen by the resourceId that is read from the launching intent, and
 * closes at once if that id is missing. A cover with a play button is laid over the video
 * container first. The view model's videoState2 then decides what happens next. For status 3 the
 * IjkVideoView player is built underneath the cover and the play button is wired to the resource's
 * video URL; any other status shows a status text instead. Playing hides the cover, and completion
 * or an error brings it back. The lifecycle callbacks pause and resume playback, switch
 * orientation tracking on and off, and release the player, while onConfigurationChanged resizes
 * the player between a 16:9 portrait strip and full-screen landscape.
 */
package cn.com.obdarix.ikebang.material.ui.minicourse

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.MaterialActivityMiniCourseBinding
import cn.com.obdarix.ikebang.support.activity.ActivityBase
import cn.com.obdarix.ikebang.support.activity.isLandscape
import cn.com.obdarix.ikebang.support.activity.setStatusBarColor
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.loadImage
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.NetUtils
import cn.com.obdarix.ikebang.support.utils.getStatusBarHeight
import cn.com.obdarix.ikebang.support.video.PreviewMediaController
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

class MiniCourseActivity : ActivityBase() {

    /**
     * A plain public field so the intent injector can assign it directly; when it stays null,
     * onCreate finishes the activity.
     */
    @JvmField
    var resourceId: String? = null

    private var playerView: View? = null

    private var videoView: IjkVideoView? = null

    private var orientationUtils: OrientationUtils? = null

    private lateinit var coverRoot: ConstraintLayout
    private lateinit var ivPlay: ImageView
    private lateinit var tvState: TextView
    private lateinit var groupState: Group

    /**
     * Set only when onPause actually paused a playing video, so onResume restarts playback in that
     * case alone and then clears the flag.
     */
    private var resumeAfterPause = false

    private lateinit var viewModel: MiniCourseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before resourceId is checked below, because this call is what fills that field
        // from the intent.
        ARouter.getInstance().inject(this)
        val binding = DataBindingUtil.setContentView<MaterialActivityMiniCourseBinding>(this, R.layout.material_activity_mini_course).apply {
            lifecycleOwner = this@MiniCourseActivity
        }
        // Runs before the view model is created so that coverRoot, ivPlay, tvState and groupState
        // are initialized before any observer below touches them.
        initCover()
        if (resourceId != null) {
            viewModel = ViewModelProviders.of(this, MiniCourseViewModelFactory(resourceId!!)).get(MiniCourseViewModel::class.java)
            binding.viewModel = viewModel
            viewModel.messageLiveData.observe(this, Observer { IKBToast.show(this, it.toString()) })
            // Status 3 builds the player; every other status, a null state included, hides the
            // play button and shows statusName, or an empty text when it is null.
            viewModel.videoState2.observe(this, Observer { vs ->
                when (vs?.status) {
                    3 -> {
                        setupVideoPlayer()
                        // Each resource emission reloads the cover image and shows the play
                        // button; the click, completion and error listeners are set only when
                        // videoUrl is non-null.
                        viewModel.resource2.observe(this@MiniCourseActivity, Observer { r ->
                            loadImage(coverRoot, r?.videoPic)
                            ivPlay.visibility = View.VISIBLE
                            groupState.visibility = View.GONE
                            r?.videoUrl?.let { url ->
                                ivPlay.setOnClickListener {
                                    // On a non-mobile network playback starts at once; on a mobile
                                    // network the user is asked first through the dialog.
                                    if (!NetUtils(applicationContext).isMobileNetwork()) {
                                        playVideoPath(url)
                                    } else {
                                        showHoneycombDialog(url)
                                    }
                                }
                                // After playback ends the cover returns, orientation tracking
                                // stops, and a landscape screen is forced back to portrait.
                                videoView?.setOnCompletionListener {
                                    coverRoot.visibility = View.VISIBLE
                                    orientationUtils?.disable()
                                    if(isLandscape()){
                                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                    }
                                }
                                // Shows the cover again and a failure toast; false is returned so
                                // the error is not reported as handled.
                                videoView?.setOnErrorListener {what, extra ->
                                    coverRoot.visibility = View.VISIBLE
                                    IKBToast.show(this, getString(R.string.widget_video_play_fail))
                                    false
                                }
                            }
                        })
                    }
                    else -> {
                        ivPlay.visibility = View.GONE
                        groupState.visibility = View.VISIBLE
                        tvState.text = vs?.statusName ?: ""
                    }
                }
            })
        } else {
            finish()
        }
    }


    private fun initCover() {
        // Inflated without a parent, so its size comes only from the params passed to addView
        // below.
        val cover = layoutInflater.inflate(R.layout.material_media_cover_layout, null)
        // Height is the screen width times 9/16, truncated, plus one pixel; a 1080 px wide screen
        // gives 607.5, then 607, then 608.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (resources.displayMetrics.widthPixels * 9f / 16f).toInt() + 1)
        findViewById<FrameLayout>(R.id.videoViewContainer).addView(cover, params)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onBackPressed() }
        // The cover layout's root must be a ConstraintLayout, or this cast throws.
        coverRoot = cover as ConstraintLayout
        ivPlay = coverRoot.findViewById(R.id.ivPlay)
        tvState = coverRoot.findViewById(R.id.tvState)
        groupState = coverRoot.findViewById(R.id.groupState)
    }

    private fun setupVideoPlayer() {
        playerView = layoutInflater.inflate(R.layout.ijkplayer_custom_player_layout, null)
        videoView = playerView?.findViewById(R.id.ijkVideoView)
        val controllerContainer = playerView?.findViewById<FrameLayout>(R.id.controllerContainer)
        val gestureFrameLayout = playerView?.findViewById<GestureView>(R.id.gestureView)
        // The decoder is whatever DecoderCompatManager picks for this device; hardware MediaCodec
        // decoding is on and OpenSL ES audio is off.
        val config = MediaPlayerConfig().apply {
            decoder = DecoderCompatManager.getInstance(this@MiniCourseActivity).decoder
            enableMediaCodec = true
            enableOpenSLES = false
        }
        videoView?.setConfig(config)
        // orientationUtils stays null until this runs, so the onStart, onStop and onBackPressed
        // calls on it do nothing before the player exists.
        orientationUtils = OrientationUtils(this, videoView).apply {
            setEnable(true)
            setRotateWithSystem(true)
            setIsTouchWidget(true)
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (resources.displayMetrics.widthPixels * 9f / 16f).toInt() + 1)
        // Index 0 places the player below the cover added in initCover, so the play button stays
        // on top until playVideoPath hides the cover.
        findViewById<FrameLayout>(R.id.videoViewContainer).addView(playerView, 0, params)
        videoView?.setMediaController(PreviewMediaController(controllerContainer, orientationUtils) { onBackPressed() })
        gestureFrameLayout?.setVideoView(videoView)
        OrientationPlugin.attach(videoView, orientationUtils)
        // The buffering plugin drives the lottieView found inside the player layout; the screen-on
        // plugin keeps the display awake while the video plays.
        BufferingPlugin.attach(videoView, playerView!!.findViewById(R.id.lottieView))
        ScreenOnWhilePlayingPlugin.attach(videoView, true)
        AudioManagePlugin.attach(videoView)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (videoView?.mediaController)?.hide()
        if (isLandscape()) {
            PlayerUtil.enterFullScreen(this)
        } else {
            PlayerUtil.exitFullScreen(this)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val view = findViewById<FrameLayout>(R.id.videoViewContainer)
            if (view != null) {
                val padding = view.paddingLeft
                // The status-bar-height top padding applies only in portrait when not full screen;
                // otherwise it is zero. The left padding is kept as it was.
                val top = if (!isLandscape() && !PlayerUtil.isFullScreen(applicationContext)) {
                    setStatusBarColor(view.resources
                            .getColor(R.color.resource_component_white), true)
                    getStatusBarHeight()
                } else {
                    0 //横屏清空padding
                }
                view.setPadding(padding, top, view.paddingRight, view.paddingBottom)
            }
        }
        setStatusBarColor(if (isLandscape()) Color.TRANSPARENT else resources.getColor(R.color.resource_component_white), true)
        playerView?.run {
            val layoutParams = this.layoutParams
            layoutParams?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Landscape gives the player the full display height; portrait restores the same
                // width×9/16+1 height used when the player was added.
                it.height = if (isLandscape()) this@MiniCourseActivity.resources.displayMetrics.heightPixels else (this@MiniCourseActivity.resources.displayMetrics.widthPixels * 9f / 16f).toInt() + 1
            }
            // Reassigning layoutParams makes the changed size take effect.
            this.layoutParams = layoutParams
        }
        videoView?.mediaController?.run {
            // Only a PreviewMediaController receives the full-screen flag; any other controller is
            // left unchanged.
            if (this is PreviewMediaController) {
                this.setFullScreen(isLandscape())
            }
        }

    }

    override fun onBackPressed() {
        // In landscape, back leaves full screen through orientationUtils rather than closing; in
        // portrait it finishes the activity.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationUtils?.exitFullScreen()
        } else {
            finish()
        }

    }

    override fun onStart() {
        // Orientation tracking resumes on every start and is turned off again in onStop.
        orientationUtils?.enable()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (resumeAfterPause) {
            videoView?.start()
            resumeAfterPause = false
        }
    }

    override fun onPause() {
        super.onPause()
        if (videoView?.isPlaying() == true) {
            resumeAfterPause = true
            videoView?.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        orientationUtils?.disable()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy while the activity's views still exist.
        videoView?.release(true)
        super.onDestroy()
    }


    /**
     * Confirms playback on a mobile network: OK dismisses the dialog and plays, while cancel only
     * dismisses it.
     */
    private fun showHoneycombDialog(url: String) {
        val customView: View = LayoutInflater.from(this).inflate(R.layout.widget_alert_honeycomb, null)
        val dialog: Dialog = IKBDialog.create(customView, this)
        dialog.show()
        customView.findViewById<TextView>(R.id.tv_dialog_cancel).setOnClickListener { dialog.dismiss() }
        customView.findViewById<TextView>(R.id.tv_dialog_ok).setOnClickListener {
            dialog.dismiss()
            playVideoPath(url)
        }
    }

    private fun playVideoPath(url: String) {
        // The cover is hidden before starting so the video shows; completion and error listeners
        // make it visible again.
        coverRoot.visibility = View.GONE
        videoView?.setVideoPath(url)
        videoView?.start()
    }


}
