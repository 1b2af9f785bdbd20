/*
 * Screen for the points history: it inflates a data-bound layout, hands it a PointsDetailViewModel
 * and leaves what is shown to the layout's bindings.
 */
package cn.com.obdarix.ikebang.points.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.PointsDetailActivityBinding
import cn.com.obdarix.ikebang.points.viewmodel.PointsDetailViewModel
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.title.TitleBar
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user/points_detail")
class PointsDetailActivity: BaseActivity() {
    /**
     * Assigned in bindViews, so reading it before onCreate throws.
     */
    lateinit var binding: PointsDetailActivityBinding
    /**
     * Resolved on first use; ViewModelProviders keeps the same instance across configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(PointsDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills any @Autowired fields from the route extras; none are declared in this class.
        ARouter.getInstance().inject(this)
        bindViews()
    }

    private fun bindViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.points_detail_activity)
        // Without a lifecycle owner, LiveData in the ViewModel would not update the bound views.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        findViewById<TitleBar>(R.id.titleBar).setLeftIconClickListener {
            finish()
        }
    }
}
