/*
 * Screen for choosing grades under a subject. Injection fills subjectId and gradeIds from the
 * Intent, and these seed a TeachSelectViewModel through ModelFactory. The view model is bound to
 * the layout, its error messages are shown as toasts, and the title bar's right text submits
 * through it. The RecyclerView is a three-column grid: TeachSelectItemViewModel entries take one
 * column each and any other entry fills a whole row. An item decoration spaces each run of grid
 * items evenly, using computeColumn to find each item's column within its run.
 */
package cn.com.obdarix.ikebang.teachsubject.ui.select

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityTeachSubjectSelectBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.like.library.Items
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.anko.dip
import kotlin.math.min

@Route(path = "/teachsubject/addsubject")
class TeachSubjectSelectActivity : BaseActivity() {
    lateinit var viewModel: TeachSelectViewModel

    @JvmField
    var subjectId: String? = null

    @JvmField
    var gradeIds: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before ModelFactory is built below, so that subjectId and gradeIds already
        // hold the Intent values.
        ARouter.getInstance().inject(this)

        val binding = DataBindingUtil.setContentView<ActivityTeachSubjectSelectBinding>(this, R.layout.activity_teach_subject_select)
        binding.lifecycleOwner = this

        viewModel = ViewModelProviders.of(
            this,
            ModelFactory(subjectId, gradeIds)
        ).get(TeachSelectViewModel::class.java)
        viewModel.errorMessage.observe(
            this,
            Observer {
                // Null messages are skipped, so posting null shows no toast.
                it?.let {
                    IKBToast.show(this, it)
                }
            }
        )

        binding.viewModel = viewModel

        // 设置标题栏的事件
        binding.titleBar.setRightTextClickListener {
            viewModel.submit(it.context)
        }

        binding.titleBar.setLeftIconClickListener {
            finish()
        }

        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@TeachSubjectSelectActivity, /* spanCount */ 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The position is clamped to the last index, so a position past the end of
                        // the list still reads the last item; if no list is set yet, the item is
                        // null and the row spans all three columns.
                        val itemViewModel = binding.viewModel?.itemsLiveData?.value?.let { it[min(position, it.size - 1)] }
                        return if (itemViewModel is TeachSelectItemViewModel<*>) 1 else 3
                    }
                }
            }

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val spanCount = 3
                private val spacing = context.dip(16)

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    var newSpacing = this.spacing
                    val position = parent.getChildAdapterPosition(view)
                    val viewModel = binding.viewModel?.itemsLiveData?.value?.getOrNull(position)

                    if (viewModel is TeachSelectItemViewModel<*>) {
                        // For column c of 3 with spacing s = 16dp, left = s − c·s/3 and right =
                        // (c+1)·s/3. That gives 16, 10.67 and 5.33dp on the left and 5.33, 10.67
                        // and 16dp on the right, so each gap between neighbours totals 16dp and
                        // both outer edges get 16dp.
                        val column = computeColumn(binding.viewModel?.itemsLiveData?.value!!, position, spanCount)
                        outRect.right = (column + 1) * newSpacing / spanCount
                        outRect.left = newSpacing - column * newSpacing / spanCount
                        outRect.top = context.dip(6f)

                        // newSpacing is reused here only as the 6dp bottom inset; the horizontal
                        // insets above have already used 16dp.
                        newSpacing = context.dip(6f)

                        outRect.bottom = newSpacing
                    } else {
                        // Full-width rows get only a 16dp left inset.
                        outRect.right = 0
                        outRect.left = context.dip(16f)
                        outRect.top = 0
                        outRect.bottom = 0
                    }
                }
            })
        }
    }

    /**
     * Walks back from i over consecutive TeachSelectItemViewModel entries to find where the
     * current run starts, then returns i's offset in that run modulo spanCount. For example, a
     * header at 4 and items at 5 to 11 give item 9 the column (9 − 5) % 3 = 1.
     */
    private fun computeColumn(items: Items, i: Int, spanCount: Int): Int {
        var startPosition = i
        //第一step:找到该组下第一个item在该组装下的position值
        while (startPosition >= 0 && items[startPosition] is TeachSelectItemViewModel<*>) {
            startPosition--
        }

        // The loop stops on the entry before the run (a non-item, or −1), so stepping forward
        // lands on the run's first item.
        startPosition++

        //第二step:拿到该组下第一个item的position值，即相对position = 0，计算出绝对position所在列
        return (i - startPosition) % spanCount
    }
}
