/*
 * Provides one shared single-field text editor, chosen by the business_classify extra: 1 comes
 * from editName, and 2 comes from editSchool with three region ids. Any other value closes the
 * screen before any layout is set. EditViewModelFactory gets the classify value and the whole
 * intent, and the resulting EditTextViewModel supplies the title, the maximum length and save. Its
 * finishEvent closes the screen.
 */
package cn.com.obdarix.ikebang.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivityEditTextBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.setVisible
import cn.com.obdarix.ikebang.support.text.EmojiFilter
import cn.com.obdarix.ikebang.support.text.LengthFilter
import cn.com.obdarix.ikebang.viewmodel.EditTextViewModel
import org.jetbrains.anko.startActivity

class EditTextActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val businessClassify = intent.getIntExtra("business_classify", 0)
        // For example, starting with no extra gives the default 0, so the screen finishes and
        // returns at once.
        if (businessClassify != 1 && businessClassify != 2) {
            finish()
            return
        }
        val binding = DataBindingUtil.setContentView<ActivityEditTextBinding>(this, R.layout.activity_edit_text)
        // Bound LiveData only updates the views once a lifecycle owner is set.
        binding.setLifecycleOwner(this)

        val application: Application = application
        val intent: Intent = intent
        val factory = EditViewModelFactory(application, businessClassify, intent)
        // A factory is used because the view model needs the classify value and intent when it is
        // built.
        var model =
            ViewModelProviders.of(this, factory)
                .get(EditTextViewModel::class.java)
        binding.titleBar.title = model.title
        model.finishEvent.observe(this, Observer {
            finish()
        })
        binding.viewModel = model

        var titleBar = binding.titleBar
        titleBar.setRightTextClickListener {
            // The right title text saves, and the safe call skips it if no view model is bound.
            binding.viewModel?.save()
        }
        titleBar.setLeftIconClickListener {
            finish()
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Only non-empty text shows the clear icon, so clearing the field also hides it
                // again.
                binding.ivClear.setVisible(!binding.editText.text.isNullOrEmpty())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        binding.ivClear.setOnClickListener {
            binding.editText.setText("")
        }

        // Assigning the array replaces any filters from the layout: emoji input is filtered, then
        // length is capped at the view model's maximum.
        binding.editText.filters = arrayOf<InputFilter>(EmojiFilter(), LengthFilter(this, binding.viewModel!!.getMaxLength()))

    }

    override fun onResume() {
        super.onResume()
        runOnUiThread {
            // Puts the caret after any prefilled text, or at 0 when the text is null.
            findViewById<EditText>(R.id.editText).setSelection(findViewById<EditText>(R.id.editText).text?.length?:0)
        }
    }
}

fun Context.editName() {
    startActivity<EditTextActivity>(Pair("business_classify", 1))
}

/**
 * Passes the three ids as string extras with classify 2, and they reach the view model through the
 * intent given to the factory.
 */
fun Context.editSchool(pid: String, cid: String, conid: String) {
    startActivity<EditTextActivity>(
        Pair("business_classify", 2),
        Pair("provence_id", pid),
        Pair("city_id", cid),
        Pair("county_id", conid)
    )
}
