/*
 * Builds the user's profile screen. It inflates a data-bound layout and attaches a MyViewModel,
 * then observes shared user data to tint the verification badge and to show or hide the teacher
 * icon. The view model's toast and level LiveData drive a toast and the score label. Whenever the
 * fragment becomes visible to the user, the view model is asked to refresh the user info.
 * Observers use the fragment as lifecycle owner, and the click handlers route to the scan,
 * collect, history and points screens.
 */
package cn.com.obdarix.ikebang.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.data.model.LoginUserModel
import cn.com.obdarix.ikebang.databinding.FragmentMyBinding
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.router.leaf.openMyCollect
import cn.com.obdarix.ikebang.router.leaf.openMyHistory
import cn.com.obdarix.ikebang.router.leaf.openMyPoints
import cn.com.obdarix.ikebang.router.leaf.openScanCode
import cn.com.obdarix.ikebang.support.fragment.BaseFragment
import cn.com.obdarix.ikebang.support.toast.IKBToast
import cn.com.obdarix.ikebang.viewmodel.MyViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import org.jetbrains.anko.dip

@Route(path = "/user/my")
class MyFragment : BaseFragment() {

    /**
     * Nullable because setUserVisibleHint can arrive before onCreateView, so code outside view
     * creation reaches it only through safe calls.
     */
    private var binding: FragmentMyBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false)
        bindViewModel(binding!!)
        return binding!!.root
    }

    /**
     * Becoming visible triggers a refresh. If the view has not been created yet, binding is null
     * and nothing happens.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser){
            binding?.viewModel?.refreshUserInfo()
        }
    }

    /**
     * Request code passed to openScanCode along with the host activity.
     */
    val requestCode = 0x65

    private fun bindViewModel(binding: FragmentMyBinding){
        binding.lifecycleOwner = this

        val model = ViewModelProviders.of(this).get(MyViewModel::class.java)

        // The context!! calls below require the fragment to be attached whenever user data is
        // emitted.
        Inject.userDataSource.getUserLiveData().observe(this, Observer<LoginUserModel> {

            val status = it?.authStatus
            if(status != null && status == 1 || status != null && status == 2 || status != null && status == 3){
                binding.tvVerifyStatus.height = context!!.dip(30)
                binding.tvVerifyStatus.setBackgroundResource(R.drawable.cycle_bg)
            } else {
                binding.tvVerifyStatus.height = context!!.dip(30)
                binding.tvVerifyStatus.setBackgroundResource(R.drawable.cycle_bg)
            }

            // Example: authStatus 2 gives a yellow tint and shows the teacher icon, 3 gives red,
            // and 0 gives green with the icon hidden.
            it?.let {
                val statusCode = it.authStatus
                ViewCompat.setBackgroundTintList(binding.tvVerifyStatus, resources.getColorStateList(getStatusColor(statusCode)))
                binding.ivAuthTeacher.isVisible = statusCode == 2
            }
        })

        model.getToastMessage().observe(this, Observer<String> {
            // A null message becomes an empty toast. The toast is skipped when there is no
            // activity.
            val message = it ?: ""
            activity?.also { activity -> IKBToast.show(activity, message) }
        })

        model.getUserLevel().observe(this, Observer<String> {
            // Appends the points suffix to whatever level string arrives, including a null one.
            binding.tvScore.text = "$it 积分"
        })

        // The layout's binding expressions read from this model once it is assigned.
        binding.viewModel = model


        binding.textView2.setOnClickListener{
            // activity!! throws if the fragment is detached when the button is tapped.
            openScanCode(activity!!, requestCode)
        }
        binding.imageView3.setOnClickListener { openMyCollect() }
        binding.imageView4.setOnClickListener { openMyHistory() }
        binding.imageView5.setOnClickListener { openMyPoints() }
    }

    /**
     * Maps an authStatus to a tint colour resource: 1 and 2 give yellow, 3 gives red, and any
     * other value gives green.
     */
    private fun getStatusColor(status: Int): Int{
        return when(status){
            1, 2 -> R.color.yellow_color
            3 -> R.color.red_color
            else -> R.color.green_color
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
