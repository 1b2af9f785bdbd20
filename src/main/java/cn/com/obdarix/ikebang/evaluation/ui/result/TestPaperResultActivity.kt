/*
 * Shows the result screen for a test paper. onCreate first lets ARouter fill lessonId and
 * examinationPaper from the intent. It then binds the layout to TestPaperResultViewModel and wires
 * the view model's title and close events to the title bar and to finish(). Only after that does
 * it pass both values to loadPaper. In the grid, the first list cell (the paper header) takes
 * eight spans and each question takes one.
 */
package cn.com.obdarix.ikebang.evaluation.ui.result

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.TestPaperResultActivityBinding
import cn.com.obdarix.ikebang.evaluation.data.model.ExaminationPaper
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.test_paper_result_activity.*

/**
 * 随堂测评结果界面
 */
@Route(path = "/evaluation/result")
class TestPaperResultActivity : BaseActivity() {

    /** Filled in from the intent by ARouter's injector. */
    @JvmField
    var lessonId: Int = 0

    /** Filled in from the intent by ARouter's injector. */
    @JvmField
    var examinationPaper: ExaminationPaper? = null

    lateinit var binding: TestPaperResultActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before loadPaper below, since it is what sets lessonId and examinationPaper;
        // with no extras they stay 0 and null.
        ARouter.getInstance().inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.test_paper_result_activity)
        binding.lifecycleOwner = this
        binding.viewModel = ViewModelProviders.of(this)[TestPaperResultViewModel::class.java]

        titleBar.setLeftIconClickListener { finish() }
        titleBar.title = "随堂专项测"

        findViewById<TextView>(R.id.tv_again).isSelected = true
        findViewById<TextView>(R.id.tv_show_report).isSelected = true

        binding.viewModel?.titleLiveData?.observe(this, Observer {
            titleBar.title = it
        })
        binding.viewModel?.closeEvent?.observe(this, Observer {
            finish()
        })
        // The view model survives configuration changes, but this line runs on every onCreate, so
        // a recreated activity fetches again.
        binding.viewModel?.loadPaper(lessonId, examinationPaper)

        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (position == 0) 8 else 1
            }
    }

}
