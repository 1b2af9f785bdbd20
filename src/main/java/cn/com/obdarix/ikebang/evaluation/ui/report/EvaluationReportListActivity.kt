/*
 * Shows the paged evaluation report list. The layout is inflated through data binding and given a
 * view model scoped to this activity, which handles loading and rows. The title bar's left icon
 * closes the screen.
 */
package cn.com.obdarix.ikebang.evaluation.ui.report

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.EvaluationReportListActivityBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.evaluation_report_list_activity.*

@Route(path = "/evaluation/report_list")
class EvaluationReportListActivity : BaseActivity() {
    lateinit var binding: EvaluationReportListActivityBinding

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(EvaluationReportListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        binding = DataBindingUtil.setContentView(this, R.layout.evaluation_report_list_activity)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        titleBar.setLeftIconClickListener { finish() }
    }


}
