/*
 * Lets the user pick a professional title from a list. The layout is bound to a
 * ProfessionalTitleSelectViewModel, and any non-null error message that model posts is shown as a
 * toast. A tap on a list row passes the row position and this activity to the model's selectTitle,
 * which decides what the choice does.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityProfessionalTitleSelectBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.recyclerview.OnRecyclerItemClickListener
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.viewmodel.ProfessionalTitleSelectViewModel

class ProfessionalTitleSelectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityProfessionalTitleSelectBinding>(this, R.layout.activity_professional_title_select)

        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.lifecycleOwner = this

        val viewModel = ViewModelProviders.of(this).get(ProfessionalTitleSelectViewModel::class.java)
        // Null values are skipped, so clearing the error posts no toast.
        viewModel.errorMessage.observe(this, Observer {
            if (it != null) {
                IKBToast.show(this@ProfessionalTitleSelectActivity, it.toString())
            }
        })
        binding.viewModel = viewModel

        binding.titleBar.setLeftIconClickListener {
            finish()
        }

        binding.recyclerView.apply {
            addOnItemTouchListener(object : OnRecyclerItemClickListener(this@apply) {
                override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int, id: Int) {
                    // The model is read back from the binding, so the tap does nothing if the
                    // binding holds no view model.
                    binding.viewModel?.selectTitle(position, this@ProfessionalTitleSelectActivity)
                }
            })
        }
    }
}
