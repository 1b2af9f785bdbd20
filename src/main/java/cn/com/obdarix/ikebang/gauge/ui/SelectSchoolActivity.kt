/*
 * Shows a school list handed over through ARouter and closes once a school is picked or the back
 * icon is tapped. ARouter injects schoolList in onCreate. The layout is then bound to a
 * SelectSchoolViewModel, whose close event finishes the activity.
 */
package cn.com.obdarix.ikebang.gauge.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.SelectSchoolActivityBinding
import cn.com.obdarix.ikebang.gauge.data.model.School
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.title.TitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/teacher/school_list")
class SelectSchoolActivity : BaseActivity() {
    private val viewModel: SelectSchoolViewModel by lazy {
        ViewModelProviders.of(
            this
        ).get(SelectSchoolViewModel::class.java)
    }

    @JvmField
    var schoolList: List<School>? = null
    lateinit var binding: SelectSchoolActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData, which reads schoolList. The injector fills it from the
        // intent's schoolList extra.
        ARouter.getInstance().inject(this)
        initData()
    }
    private fun initData() {
        binding = DataBindingUtil.setContentView(this, R.layout.select_school_activity)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        findViewById<TitleBar>(R.id.titleBar).setLeftIconClickListener {
            finish()
        }
        viewModel.closeEvent.observe(this, Observer {
            finish()
        })
        viewModel.updateSchools(schoolList!!)
    }
}
