/*
 * Shows the task list for one school. onCreate first lets ARouter fill schoolId. initData then
 * binds the layout and builds a TaskListViewModel keyed on that id, starting on tab type 1. The
 * title bar's left icon and the view model's finish event both close the screen, and a result for
 * request code 100 reloads the list.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.TaskListActivityBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.task_list_activity.*

@Route(path = "/teacher/tasks")
class TaskListActivity : BaseActivity()   {


    // Filled from the "schoolId" intent extra by TaskListActivity$$ARouter$$Autowired
    @JvmField
    var schoolId: Int = 0

    private lateinit var viewModel: TaskListViewModel
    lateinit var binding: TaskListActivityBinding


    private fun initData() {
        binding = DataBindingUtil.setContentView(this, R.layout.task_list_activity)
        binding.lifecycleOwner = this

        // The factory reads schoolId here, so inject must run before initData, or the model is
        // built with the default 0.
        viewModel = ViewModelProviders.of(this, TaskListViewModelFactory(schoolId, 1))
                .get(TaskListViewModel::class.java)
        binding.setViewModel(viewModel)

        titleBar.setLeftIconClickListener {
            finish()
        }

        viewModel.invalidateDataSource().observe(this, Observer {
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 is the request code openItemDetail uses to open a task detail, so returning from a
        // detail reloads the list whatever the result code.
        if (requestCode == 100) {
            viewModel.refresh()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initData()
    }

}
