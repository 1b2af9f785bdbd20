/*
 * Lets the user pick one of two roles by tapping an image tile, then submits that choice. Each tap
 * highlights the tapped tile, resets the other tile's background and stores 1 or 2 in the view
 * model's roleId. Confirm calls submitRole. When the success LiveData emits a non-null value, the
 * stored login user gets the chosen roleId and the next screens are opened. Back presses do
 * nothing here.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.utils.StoreHelper
import cn.com.obdarix.ikebang.utils.startMainActivity
import cn.com.obdarix.ikebang.viewmodel.SelectRoleViewModel

import org.jetbrains.anko.startActivity

class SelectRoleActivity : BaseActivity() {

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    /**
     * Resolved lazily on first use, which happens in onCreate after the activity is attached.
     */
    val viewModel: SelectRoleViewModel by lazy {
        ViewModelProviders.of(this).get(SelectRoleViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_role)
        findViewById<ImageView>(R.id.iv_teacher).setOnClickListener {
            it.setBackgroundResource(R.drawable.block_role_blue)
            findViewById<ImageView>(R.id.iv_student).setBackgroundResource(R.drawable.block_stroke_gray18)
            viewModel.roleId = 1
        }
        findViewById<ImageView>(R.id.iv_student).setOnClickListener {
            it.setBackgroundResource(R.drawable.block_role_green_bg)
            findViewById<ImageView>(R.id.iv_teacher).setBackgroundResource(R.drawable.block_stroke_grey)
            viewModel.roleId = 2
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            viewModel.submitRole()
        }
        // Null emissions are skipped by the let, so only a non-null success value triggers the
        // navigation.
        viewModel.success.observe(this, androidx.lifecycle.Observer {
            it?.let {
                // Whatever roleId was last set by a tile tap is saved to the login user before
                // leaving.
                StoreHelper.instance.updateLoginUserField(viewModel.roleId)
                startMainActivity(this, null, null)
                // Started after the main screen, so this success screen ends up on top of it.
                startActivity<RegisterSuccessActivity>()
                // Removes this screen so it is not left in the back stack behind the new screens.
                finish()
            }
        })
    }
}
