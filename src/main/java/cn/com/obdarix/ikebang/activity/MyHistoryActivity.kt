/*
 * Displays the history screen through data binding. The layout is bound to a HistoryViewModel that
 * ViewModelProviders scopes to this activity, and the title bar's back icon closes it.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityMyHistoryBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.viewmodel.HistoryViewModel
import kotlinx.android.synthetic.main.activity_my_history.*
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/my/history")
class MyHistoryActivity : BaseActivity() {

    lateinit var binding: ActivityMyHistoryBinding
    /**
     * Created on first access, which happens in onCreate when the binding receives it.
     */
    private val viewModel: HistoryViewModel by lazy {
        ViewModelProviders.of(this).get(HistoryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_history)
        binding.setViewModel(viewModel)

        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        binding.lifecycleOwner = this

        titleBar.setLeftIconClickListener {
            finish()
        }
    }
}
