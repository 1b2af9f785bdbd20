/*
 * Screen for publishing one video to a task. ARouter injects videoPath and taskId, then initData
 * binds the layout to VideoUploadViewModel and passes both values to it. The publish button checks
 * both text fields, asks for consent on a non-Wi-Fi connection, and then calls viewModel.upload().
 * Observers on toastMessage, progress and uploadFinished show messages, show the progress group,
 * and either finish with RESULT_OK or hide that group. While isUploading is true, back reveals a
 * bottom bar whose buttons either keep the upload going or dispose it and leave.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.VideoUploadActivityBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.dialog.IKBDialog
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.support.utils.NetUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/teacher/task_upload_video")
class VideoUploadActivity : BaseActivity(){
    lateinit var binding: VideoUploadActivityBinding

    /**
     * Scoped to this activity and created on first use in initData, which runs after injection.
     */
    private val viewModel: VideoUploadViewModel by lazy {
        ViewModelProviders.of(this).get(VideoUploadViewModel::class.java)
    }

    /**
     * Filled by ARouter.inject in onCreate from the route's extras, and it keeps the empty default
     * if the caller passes none.
     */
    @Autowired
    @JvmField
    var videoPath :String = ""

    @Autowired
    @JvmField
    var taskId :String = ""

    override fun onBackPressed() {
        onBackClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, because initData hands videoPath and taskId to the view model.
        ARouter.getInstance().inject(this)
        initData()
    }

    /**
     * Shared by the system back key and the title bar icon. During an upload it reveals the bottom
     * bar instead of leaving; otherwise it finishes.
     */
    private val onBackClick : () ->Unit ={
        if (viewModel.isUploading){
            // 上传中，显示底部操作栏
            findViewById<Group>(R.id.group_bottom).visibility = View.VISIBLE
        }else{
            finish()
        }
    }

    /**
     * 显示流量提示
     */
    private fun showCellularDialog(){
        IKBDialog.instance.showSimpleConfirm(this, "当前非Wi-Fi环境，允许继续使用流量上传",{
            viewModel.upload()
        },null,"允许", "取消", true)
    }

    private fun initData() {
        binding = DataBindingUtil.setContentView(this,R.layout.video_upload_activity)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // 标题栏返回
        findViewById<TitleBar>(R.id.titleBar).setLeftIconClickListener {
            onBackClick()
        }

        // 上传区域背景，消费点击
        findViewById<View>(R.id.view_upload_bg).setOnClickListener {
        }

        // 确认，隐藏底部操作栏
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // Only hides the bar, so the running upload continues.
            findViewById<Group>(R.id.group_bottom).visibility = View.GONE
        }

        // 放弃上传
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            if (viewModel.isUploading) {
                // Disposing the view model's subscription stops the upload before the screen
                // closes. With no upload running, the button just finishes.
                viewModel.disposable?.takeIf { !it.isDisposed }?.dispose()
            }
            finish()
        }

        // 发布视频
        findViewById<TextView>(R.id.tv_publish).setOnClickListener {
            // The checks run in order: an empty description first, then an empty title, then the
            // network type. Only a Wi-Fi connection uploads without a dialog.
            when {
                viewModel.description.isNullOrEmpty() ->
                    IKBToast.show(this, "请输入视频名称")
                viewModel.title.isNullOrEmpty() -> {
                    IKBToast.show(this, "请输入视频描述")
                }
                else -> if (!NetUtils(applicationContext).isWifi()) {
                    showCellularDialog()
                } else {
                    viewModel.upload()
                }
            }
        }

        viewModel.toastMessage.observe(this, Observer {
            // The !! assumes the view model never sets a null message.
            IKBToast.show(this,it!!.toString())
        })

        // 上传进度显示
        viewModel.progress.observe(this, Observer {
            // A value such as 42% is shown followed by a line break and an uploading label. The
            // first value also makes the progress group visible.
            findViewById<TextView>(R.id.tv_upload).text = it!! + "\n上传中……"
            findViewById<Group>(R.id.group_upload_progress).visibility = View.VISIBLE
        })

        viewModel.uploadFinished.observe(this, Observer{
            println("------ uploadFinishLiveData $it")
            // 请求成功，上传成功
            if (it == true){
                setResult(RESULT_OK)
                finish()
            }else{
                // 请求失败，隐藏等待进度
                findViewById<Group>(R.id.group_upload_progress).visibility = View.GONE
            }

        })

        // Passes the injected values on, and upload() reads them later.
        viewModel.setVideoSource(this.videoPath,this.taskId)
    }
}
