/*
 * Plays one mini course video, chosen by an injected resourceId, above a two-tab pager that holds
 * description and evaluation fragments. onCreate adds a cover overlay and then observes the view
 * model's videoState. Only status 3 builds the player and starts observing resourceModel, which
 * loads the cover image and wires up the play button. A click on play hides the cover and starts
 * the stream, but on a mobile network it shows a confirmation dialog first. The lifecycle
 * callbacks pause and resume playback, toggle the orientation listener and release the player, and
 * onConfigurationChanged switches the player between a 16:9 portrait box and the full screen
 * height.
 */
package cn.com.obdarix.ikebang.resource.material.ui.minicourse

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.activity.isLandScape
import cn.com.obdarix.ikebang.support.activity.setStatusBarColor
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.fragment.BaseFragment
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.imageview.loadImage
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.NetUtils
import cn.com.obdarix.ikebang.support.utils.statusBarHeight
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
import cn.com.obdarix.slidingtablayout.SlidingTabLayout

import com.alibaba.android.arouter.launcher.ARouter

import java.lang.reflect.InvocationTargetException
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * ARouter opens this screen by this path, and the launch must carry a non-empty "resourceId" extra
 * or onCreate finishes at once.
 */
@Route(path = "/minicourse/play")
class MiniCourseActivity : BaseActivity() {

    @JvmField
    var resourceId: String? = null

    // IjkView
    private var videoLayout: View? = null
    /**
     * videoPlayer and orientationUtils stay null until initVideo runs on status 3, so every use of
     * them is null-safe.
     */
    private var videoPlayer: IjkVideoView? = null
    private var orientationUtils: OrientationUtils? = null
    /**
     * These four views are set in initCover, which onCreate calls before any observer can touch
     * them.
     */
    private lateinit var coverRoot: ConstraintLayout
    private lateinit var ivPlay: ImageView
    private lateinit var tvState: TextView
    private lateinit var groupState: Group
    var viewModel: MiniCourseViewModel? = null
        private set

    /**
     * Set only when onPause actually stopped a playing video, so onResume restarts only playback
     * that it paused.
     */
    private var resumeAfterPause: Boolean = false

    /**
     * In landscape, back does not leave the screen: it hands orientation back to orientationUtils.
     * If the player was never built, back does nothing there.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationUtils?.syncOrientationWithDisplay()
        } else {
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The controller is hidden before the layout changes size.
        videoPlayer?.mediaController?.hide()

        if (isLandScape()) {
            PlayerUtil.hideSystemUi(this)
        } else {
            PlayerUtil.clearFullscreen(this)
        }

        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = findViewById<FrameLayout>(R.id.videoViewContainer)

            decorView?.apply {
                val left = paddingLeft
                // Top padding equals the status bar height only in portrait on a device without a
                // notch, and that branch also tints the status bar. Landscape or a notch gives 0.
                val top = if (!this@MiniCourseActivity.isLandScape() &&
                    !PlayerUtil.hasNotch(applicationContext)
                ){
                    this@MiniCourseActivity.setStatusBarColor(resources.getColor(R.color.colorPrimary),true)
                    this@MiniCourseActivity.statusBarHeight
                } else {
                    0
                }
                val right = paddingRight
                val bottom = paddingBottom

                setPadding(left, top, right, bottom)
            }
        }

        // Color 0 is fully transparent, which suits the full-screen landscape player. In portrait,
        // this repeats the primary color that may already have been set above.
        val color = if (isLandScape()) {
            0
        } else {
            resources.getColor(R.color.colorPrimary)
        }
        setStatusBarColor(color, true)

        val lp = videoLayout?.layoutParams
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Landscape uses the full display height. Portrait uses a 16:9 box, for example width 1080
        // gives 1080*9/16 = 607 by integer division, plus 1 = 608.
        lp?.height = if (isLandScape()) {
            (resources.displayMetrics.heightPixels)
        } else {
            (resources.displayMetrics.widthPixels * 9 / 16) + 1
        }
        videoLayout?.layoutParams = lp

        (videoPlayer?.mediaController as? PreviewMediaController)?.setGuideVisible(isLandScape())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `resourceId?.isEmpty() != false` is true for null (null != false) and for "" (true !=
        // false), so both cases close the screen.
        ARouter.getInstance().inject(this)

        if (resourceId?.isEmpty() != false){
            finish()
            return
        }

        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_mini_course)

        // The adapter must be set before setViewPager so that the tab strip can read the page
        // titles.
        findViewById<ViewPager>(R.id.vp_mini_course).adapter = MimiCourseAdapter(
            this,
            supportFragmentManager
        )
        findViewById<SlidingTabLayout>(R.id.st_mini_course).setViewPager(findViewById<ViewPager>(R.id.vp_mini_course))

        // The factory hands resourceId to the view model constructor. The `!!` cannot fail here
        // because the check above returned on null.
        viewModel = ViewModelProviders.of(this, MiniCourseViewModelFactory(resourceId!!))
            .get(MiniCourseViewModel::class.java)

        // initCover must come first because the videoState observer reads ivPlay, groupState and
        // tvState.
        initCover()
        observeVideoResource()
    }

    override fun onDestroy() {
        // The player's resources are released before the activity's own teardown.
        videoPlayer?.releaseResources(true)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.apply {
            if (isActuallyPlaying) {
                resumeAfterPause = true
                pausePlayback()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumeAfterPause) {
            videoPlayer?.startPlayback()
            resumeAfterPause = false
        }
    }

    override fun onStart() {
        // This is a no-op until initVideo has created orientationUtils. It pairs with disable() in
        // onStop.
        orientationUtils?.enableOrientationListener()

        super.onStart()
    }

    override fun onStop() {
        super.onStop()

        orientationUtils?.disable()
    }

    /**
     * Inflates the player layout, configures decoding and orientation handling, and inserts the
     * player beneath the cover view. It then attaches the controller, gestures and helper plugins.
     */
    private fun initVideo() {
        // 视频播放器
        videoLayout = layoutInflater.inflate(R.layout.layout_video_player, null)
        videoPlayer = videoLayout?.findViewById(R.id.player_view)
        val controllerContainer = videoLayout?.findViewById<FrameLayout>(R.id.video_controller)
        val gestureView = videoLayout?.findViewById<GestureView>(R.id.gesture_view)
        val config = MediaPlayerConfig()
        // Hardware decoding follows whatever DecoderCompatManager reports for this device.
        config.enableMediacodec = DecoderCompatManager.getInstance(this).isMediaCodecEnabled()
        config.enableDnsCacheClear = true
        // 我不希望自动播放
        config.startOnPrepared = false
        videoPlayer?.setConfig(config)
        orientationUtils = OrientationUtils(this@MiniCourseActivity, videoPlayer)
        orientationUtils?.apply {
            // 全屏时是否开启横屏
            setLandscapeEnabled(true)
            // 全屏时是否开启反向横屏
            setReverseLandscapeEnabled(true)
            // 是否开启自动旋转，true开启自动旋转
            setAutoRotateEnabled(true)
        }

        // Index 0 places the player under the cover that initCover appended, so the cover stays on
        // top until playVideo hides it. The height uses the same 16:9 plus 1 formula.
        findViewById<FrameLayout>(R.id.videoViewContainer)
            .addView(videoLayout, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (resources.displayMetrics.widthPixels * 9 / 16) + 1
            ))
        // The controller's back action goes through onBackPressed, so the landscape back rule
        // applies to it too.
        videoPlayer?.setMediaController(PreviewMediaController(controllerContainer, orientationUtils) {
            onBackPressed()
        })
        gestureView?.setVideoView(videoPlayer)

        OrientationPlugin.install(videoPlayer, orientationUtils)
        BufferingPlugin.attach(
            videoPlayer, videoLayout!!.findViewById(R.id.progress)
        )
        ScreenOnWhilePlayingPlugin.install(videoPlayer, true)
        AudioManagePlugin.attach(videoPlayer)
    }

    private fun observeVideoResource() {
        // Status 3 builds the player. Any other status hides the play button and shows statusInfo
        // instead, or an empty string when it is null.
        viewModel!!.videoState.observe(this, Observer { videoState ->
            if (videoState?.status == 3) {
                initVideo()

                // This observer is registered inside the status 3 branch, so the cover image and
                // play button are only set up once the player exists.
                viewModel!!.resourceModel.observe(this, Observer { resourceModel ->
                    coverRoot.loadImage(resourceModel?.videoCover)
                    ivPlay.visibility = View.VISIBLE
                    groupState.visibility = View.GONE

                    // The play listener and the player listeners are attached only when videoUrl
                    // is non-null. Inside apply, `this` is the URL string.
                    resourceModel?.videoUrl?.apply {
                        ivPlay.setOnClickListener {

                            // On a mobile network, playback waits for the user to confirm in a
                            // dialog. Otherwise it starts at once.
                            if (NetUtils(applicationContext).isMobileNetwork()) {
                                honeycombConfirm(this)
                            }
                            else {
                                playVideo(this)
                            }
                        }

                        videoPlayer?.apply {
                            // When playback finishes, the cover returns, the orientation listener
                            // stops and a landscape screen is forced back to portrait.
                            addOnCompletionListener {
                                coverRoot.visibility = View.VISIBLE
                                orientationUtils?.disable()
                                if (this@MiniCourseActivity.isLandScape()) {
                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                }
                            }

                            // On error, the cover reappears and a failure toast is shown.
                            addOnErrorListener { _, _ ->
                                coverRoot.visibility = View.VISIBLE
                                this@MiniCourseActivity.run {
                                    this.getString(R.string.class_detail_play_video_failed).apply {
                                        IKBToast.show(this@run, this)
                                    }
                                }
                                false
                            }
                        }
                    }
                })
            } else {
                ivPlay.visibility = View.GONE
                groupState.visibility = View.VISIBLE
                tvState.text = videoState?.statusInfo ?:""
            }
        })
    }

    private fun initCover() {
        // The cover is added with the same height as the player box so the two overlap exactly.
        val view = layoutInflater.inflate(R.layout.layout_video_cover, null)
        findViewById<FrameLayout>(R.id.videoViewContainer)
            .addView(view, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (resources.displayMetrics.widthPixels * 9 / 16) + 1
            ))

        // iv_back is looked up in the activity layout, after the cover view has been added to the
        // container.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }

        // The cast requires the root of layout_video_cover to be a ConstraintLayout.
        coverRoot = view as ConstraintLayout
        ivPlay = coverRoot.findViewById(R.id.ivPlay)
        tvState = coverRoot.findViewById(R.id.tvState)
        groupState = coverRoot.findViewById(R.id.groupState)
    }

    private fun playVideo(videoUrl: String) {
        // Hiding the cover reveals the player beneath it. The path is set on every call, so
        // replaying after completion reloads the same URL.
        coverRoot.visibility = View.GONE
        videoPlayer?.setVideoPath(videoUrl)
        videoPlayer?.startPlayback()
    }

    // Asks for confirmation before playing over a mobile network
    private fun honeycombConfirm(videoUrl: String) {
        // The dialog is shown before its buttons get listeners. Cancel only dismisses it, and
        // confirm dismisses it and then plays.
        val contentView = LayoutInflater.from(this).inflate(
            R.layout.dialog_mobile_network, null
        )
        val dialog = IKBDialog.createDialog(contentView, this)
        dialog.show()
        contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            playVideo(videoUrl)
        }
    }

    /**
     * The pager has a fixed list of two pages. Both fragments are created once when the adapter is
     * built, and getItem returns those same instances.
     */
    class MimiCourseAdapter(context: Context, fm: FragmentManager)
        : FragmentPagerAdapter(fm) {

        private var fragments = listOf<BaseFragment>(
            MiniCourseDescriptionFragment(),
            MiniCourseEvaluationFragment()
        )

        /**
         * Titles are read by page position, so material_video_tab_titles needs at least two
         * entries or getPageTitle throws.
         */
        private var titles = context.resources.getStringArray(R.array.material_video_tab_titles).toList()

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    /**
     * Needed because MiniCourseViewModel takes resourceId as a constructor argument. Any other
     * model class falls through to the default no-argument creation.
     */
    class MiniCourseViewModelFactory(private val resourceId: String) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // The four catch clauses wrap their exceptions in a RuntimeException that names the
            // requested class.
            if (MiniCourseViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    return MiniCourseViewModel(resourceId) as T
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            }
            return super.create(modelClass)
        }
    }
}
