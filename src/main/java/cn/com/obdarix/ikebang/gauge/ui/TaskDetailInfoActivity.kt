/*
 * Shows the detail information of one task: the router injects taskId, the layout is bound to
 * TaskDetailInfoViewModel, and the view model loads that task. The screen closes when the title
 * bar's left icon is tapped or when the view model fires finishEvent.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.TaskDetailInfoActivityBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.title.TitleBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/teacher/task_detail_info")
class TaskDetailInfoActivity : BaseActivity() {

    @Autowired
    @JvmField
    var taskId: String = ""

    private val viewModel by lazy { ViewModelProviders.of(this).get(TaskDetailInfoViewModel::class.java) }

    lateinit var binding: TaskDetailInfoActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initData, because loadTask reads taskId. Without it the fetch
        // would use the empty default.
        ARouter.getInstance().inject(this)
        initData()
    }

    private fun initData() {
        binding = DataBindingUtil.setContentView(this, R.layout.task_detail_info_activity)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        findViewById<TitleBar>(R.id.titleBar).setLeftIconClickListener { this.finish() }
        viewModel.finishEvent.observe(this, Observer { this.finish() })

        // Every onCreate reaches this call, so a recreated activity calls fetch() again on the
        // same view model.
        viewModel.loadTask(taskId)
    }
}
