/*
 * Shows the details of one task in a grid with a full-width first item and lets the user confirm a
 * submission. ARouter fills taskId in onCreate. initData then binds TaskDetailViewModel and asks
 * it to load the task. The view model's toastMessage shows a toast. Its dialogMessage opens the
 * bottom confirmation group, whose OK button hides the group and calls submit, while Cancel only
 * hides it. A result with request code 100 reloads the task.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.TaskDetailActivityBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.title.TitleBar
import cn.com.obdarix.ikebang.support.toast.IKBToast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.anko.dip

@Route(path = "/teacher/task_detail")
class TaskDetailActivity : BaseActivity() {

    /**
     * Starts empty and is set from the "taskId" intent extra by ARouter.inject before initData
     * uses it.
     */
    @JvmField
    var taskId :String = ""

    lateinit var binding : TaskDetailActivityBinding
    private val viewModel: TaskDetailViewModel by lazy {
        ViewModelProviders.of(this).get(TaskDetailViewModel::class.java)
    }

    private fun initData(){
        binding = DataBindingUtil.setContentView(this, R.layout.task_detail_activity)
        binding.lifecycleOwner =this
        binding.setViewModel(viewModel)
        findViewById<TitleBar>(R.id.titleBar).setLeftIconClickListener {
            finish()
        }
        viewModel.finishEvent.observe(this,Observer {
            finish()
        })
        viewModel.toastMessage.observe(this,Observer {
            // A null message would throw here because of !!.
            IKBToast.show(this,it!!.toString())
        })
        viewModel.dialogMessage.observe(this,Observer {
            // The message is shown in the bottom group, which stays visible until OK or Cancel is
            // tapped.
            findViewById<TextView>(R.id.tv_msg).text = it!!
            findViewById<Group>(R.id.group_bottom).visibility = View.VISIBLE
        })

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            findViewById<Group>(R.id.group_bottom).visibility = View.GONE
        }

        // Hides the confirmation before submitting, so a second tap on OK cannot happen while it
        // stays on screen.
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            findViewById<Group>(R.id.group_bottom).visibility = View.GONE
            viewModel.submit()
        }

        ( findViewById<RecyclerView>(R.id.recyclerView).layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            // Position 0 takes 2 spans and every other position takes 1; with a two-column grid,
            // the first item fills a whole row and the rest follow in pairs.
            override fun getSpanSize(position: Int): Int {
                return if (position == 0)  2 else 1
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object:RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Clears the rect first, because only the sides set below should carry an offset.
                outRect.set(0,0,0,0)
                //first item
                if(position == 0) {
                    //add the first bottom margin
                    outRect.bottom = dip(10f)
                } else {
                    // Odd positions (1, 3, 5) get 8dp on the left and even positions (2, 4) get
                    // 8dp on the right; in a two-column grid after the full-width first item,
                    // these are the outer edges of the left and right columns.
                    if(position % 2 == 1) {
                        outRect.left = dip(8f)
                    }else {
                        outRect.right = dip(8f)
                    }
                }

            }
        })
        //get Task by taskId
        viewModel.loadTask(taskId)
    }
    /**
     * Reloads the task whenever request code 100 comes back, whatever the result code is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) viewModel.loadTask(taskId)
    }
    /**
     * Injection must come before initData, because initData passes taskId to loadTask.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initData()
    }
}
