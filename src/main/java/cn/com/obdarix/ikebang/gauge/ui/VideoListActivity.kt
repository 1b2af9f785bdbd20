/*
 * Lists a task's videos of one of two kinds and lets the user add a video from the device. After
 * ARouter fills type and taskId, initData binds the layout and wires the view model's close,
 * pick-video and toast events. It also adds scroll-driven autoplay and release of detached
 * players, then loads the videos. A picked video returns through onActivityResult and is copied to
 * a cache file on an IO thread. Its path then goes to viewModel.playVideo with request code 100,
 * and a RESULT_OK for that code reloads the list.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.VideoListActivityBinding
import cn.com.obdarix.ikebang.gauge.util.AutoPlayUtils
import cn.com.obdarix.ikebang.gauge.util.copyUriToCacheFile
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.video_list_activity.*
import java.io.File

@Route(path = "/teacher/task_detail_record_video")
class VideoListActivity : BaseActivity() {



    companion object {
        /**
         * Request code for the system content picker started in openVideoPicker.
         */
        const val requestCodeVideo = 66
        /**
         * Request code handed to playVideo; a RESULT_OK coming back with it reloads the list.
         */
        const val resultFinish = 100
        const val tag = "------"
    }

    lateinit var binding: VideoListActivityBinding
    private var layoutManager: LinearLayoutManager? = null

    // Filled from the "type" and "taskId" intent extras by VideoListActivity$$ARouter$$Autowired
    @JvmField
    var type: Int = 0

    @JvmField
    var taskId = ""

    /**
     * Fetched from the activity's ViewModelProvider on first access, which happens in initData.
     */
    private val viewModel: VideoListViewModel by lazy {
        ViewModelProviders.of(this).get(VideoListViewModel::class.java)
    }

    private fun initData() {
        binding = DataBindingUtil.setContentView(this, R.layout.video_list_activity)
        binding.lifecycleOwner = this

        binding.setViewModel(viewModel)

        // Type 0 gets the first title and any other value gets the second.
        titleBar.title = if (type == 0) "课堂实录" else "课例视频"
        titleBar.setLeftIconClickListener {
            finish()
        }
        viewModel.refreshEvent.observe(this, Observer {
            finish()
        })
        viewModel.clickEvent.observe(this, Observer {
            openVideoPicker()
        })

        viewModel.toastMessage.observe(this, Observer { message ->
            IKBToast.show(this@VideoListActivity, message!!.toString())
        })

        // The cast requires the layout to give the RecyclerView a LinearLayoutManager; onScrolled
        // relies on this field being set here.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager



        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvdStd = view.findViewById<Jzvd>(R.id.video_list_jz_video)
                // Releases playback only when the detached row holds the player that is currently
                // playing and that player's screen is not 1. So a row scrolled out of view stops
                // its own video, but a player whose screen is 1 keeps running.
                if (jzvdStd != null
                        && Jzvd.CURRENT_JZVD != null
                        && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos()
                }
            }
        })


        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only vertical movement counts; the visible range, for example items 3 to 6, goes
                // to AutoPlayUtils with 0.2f.
                if (dy != 0) {
                    val first = layoutManager!!.findFirstVisibleItemPosition()
                    val last = layoutManager!!.findLastVisibleItemPosition()
                    AutoPlayUtils.autoPlay(first, last, 0.2f)
                }
            }
        })

        // The first load uses the taskId and type that inject set in onCreate.
        viewModel.loadVideos(taskId,type)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        println("${tag} onActivityResult requestCode $requestCode resultCode $resultCode")
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeVideo) {
                // The loading view shown here is hidden by the doFinally step in dealVideoFile
                // once the copy finishes or fails.
                binding.includeLoading.setLoading(true)
                dealVideoFile(data)
            } else if (requestCode == resultFinish) {
                viewModel.loadVideos(taskId , type)
            }
        }
    }


    override fun onBackPressed() {
        // When Jzvd.backPress() returns true the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initData()
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        // Closes on R.id.home but still passes the item to the superclass, then records the tap
        // with the Sensors Data helper.
        if (item.itemId == R.id.home) {
            finish()
        }
        val onOptionsItemSelected = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return onOptionsItemSelected
    }

    override fun onPause() {
        super.onPause()
        // Stops every player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    fun openVideoPicker() {
        val intent = Intent()
        intent.type = "video/mp4"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, requestCodeVideo)
    }


    // Copies the picked video into a local file and passes its path to the view model
    fun dealVideoFile(data: Intent?) {
        if (data == null) {
            return
        }
        // A result without a URI does nothing further.
        data.data?.run {
            // Wraps the blocking copy so it can run off the main thread; a null file and any
            // thrown exception both end as errors.
            val file = Single.create<File> { e ->
                try {
                    val file = copyUriToCacheFile(this@VideoListActivity, this)
                    if (file != null) {
                        e.onSuccess(file)
                    } else {
                        e.onError(Throwable("读取文件失败"))
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    e.onError(Throwable(exception))
                }
            }
            // subscribeOn moves the copy to the IO scheduler wherever it sits in the chain, while
            // observeOn delivers success, error and the doFinally step on the main thread, where
            // views may be touched.
            file.observeOn(AndroidSchedulers.mainThread())
                    .doFinally(Action {
                        binding.includeLoading.setLoading(false)

                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : SingleObserver<File> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onSuccess(file: File) {
                            viewModel.playVideo(file.path, this@VideoListActivity, resultFinish)
                        }

                        override fun onError(e: Throwable) {
                            // Shows the error's message, or an empty toast when the error has no
                            // message.
                            IKBToast.show(this@VideoListActivity, e.message ?: "")
                        }

                    })
        }
    }
}
