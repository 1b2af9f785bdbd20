/*
 * Shows the search box above a container holding either a SearchHistoryFragment or a
 * SearchResultFragment. The first fragment is chosen from the book_id and stage_id intent extras,
 * and after recreation the restored one is looked up instead. Every key, typed or passed in
 * through the listener, goes through onSearchKeySelected. It swaps history for results or reruns
 * the search in place, hides the keyboard and moves the key to the front of the "hot_history" list
 * in SafeKeyStore. currentFragment must match what the container shows, because that choice
 * depends on it.
 */
package cn.com.obdarix.ikebang.search.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.ActivitySearchResultBinding
import cn.com.obdarix.ikebang.search.ui.fragment.SearchHistoryFragment
import cn.com.obdarix.ikebang.search.ui.fragment.SearchResultFragment
import cn.com.obdarix.ikebang.support.BooleanExt
import cn.com.obdarix.ikebang.support.Otherwise
import cn.com.obdarix.ikebang.support.WithData
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import cn.com.obdarix.ikebang.support.toast.IKBToast

import java.util.ArrayList

/**
 * 搜索内容 Activity
 */
@Suppress("PLUGIN_WARNING")
class SearchResultActivity : BaseActivity(), SearchHistoryFragment.OnSearchKeySelectedListener {

    lateinit var binding: ActivitySearchResultBinding

    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result)
        binding.lifecycleOwner = this
        binding.textView.setOnClickListener {
            finish()
        }
        // After recreation the fragment manager has already restored the fragment, so adding
        // another would stack a second one; only the reference is recovered.
        if (savedInstanceState == null) initFragment()
        else currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations turns off the transition when this screen is left.
        overridePendingTransition(0, 0)
    }

    private fun setupListeners() {
        binding.imageView.setOnClickListener {
            // 清除输入框
            binding.searchEditText.setText("")
            // The empty key still reaches the current fragment, but the early return in
            // onSearchKeySelected keeps it out of the history list.
            showKeyboard()
            // 切换搜索历史记录
            onSearchKeySelected("")
        }

        // 搜索按钮
        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            val message: CharSequence = v.text.trim()
            // The text is trimmed first, so whitespace-only input also shows the toast. Returning
            // false leaves the action unconsumed.
            if (TextUtils.isEmpty(message)) {
                IKBToast.show(this, getString(R.string.not_nul))
                return@setOnEditorActionListener false
            }
            onSearchKeySelected(message.toString())
            true
        }

        // 输入框事件
        binding.searchEditText.setOnFocusChangeListener { v, hasFocus ->
            binding.searchEditText.isFocusable = hasFocus
            binding.searchEditText.isFocusableInTouchMode = hasFocus
            // WithData is produced when focus is gained and Otherwise when it is lost. Only the
            // Otherwise branch acts, by clearing focus; the WithData branch just reads the value.
            val focusResult: BooleanExt<Unit> = if (hasFocus) {
                binding.searchEditText.requestFocus()
                showKeyboard()
                WithData(Unit)
            } else {
                Otherwise
            }
            when (focusResult) {
                is Otherwise -> binding.searchEditText.clearFocus()
                is WithData -> focusResult.value
            }
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    // The clear icon is visible only while the box has text.
                    if (s.length > 0) {
                        binding.imageView.visibility = View.VISIBLE
                        // 限制字符数
                        if (s.length >= 30) {
                            IKBToast.show(this@SearchResultActivity, getString(R.string.search_key_too_long))
                            // subSequence end is exclusive, so pasting 35 characters leaves 29.
                            // The setText call reruns this watcher with 29, below the limit, so it
                            // does not loop.
                            binding.searchEditText.setText(s.subSequence(0, 29))
                            hideKeyboard()
                        }
                    } else {
                        binding.imageView.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun initFragment() {
        val bookId = intent.getStringExtra("book_id")
        val stageId = intent.getStringExtra("stage_id")
        // When both extras are null or empty, history is shown; otherwise results start with an
        // empty key scoped to the given ids.
        if (TextUtils.isEmpty(bookId) && TextUtils.isEmpty(stageId)) {
            currentFragment = SearchHistoryFragment()
            val manager = supportFragmentManager.beginTransaction()
            manager.add(R.id.container, currentFragment!!)
            manager.commit()
        } else {
            currentFragment = SearchResultFragment.newInstance("", bookId, stageId)
            val manager = supportFragmentManager.beginTransaction()
            manager.add(R.id.container, currentFragment!!)
            manager.commit()
        }
    }

    fun hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from.
        if (currentFocus != null) {
            val inputManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
    }

    fun showKeyboard() {
        val inputManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding.searchEditText, 0)
    }

    override fun onSearchKeySelected(searchKey: String) {
        // This also fires the TextWatcher, which updates the clear icon for the new text.
        binding.searchEditText.setText(searchKey)
        // There is no else branch, so a null or other fragment type skips straight to hiding the
        // keyboard.
        when (currentFragment) {
            is SearchHistoryFragment -> {
                // "0" is passed for both book and stage ids.
                currentFragment = SearchResultFragment.newInstance(searchKey, "0", "0")
                val manager = supportFragmentManager.beginTransaction()
                manager.replace(R.id.container, currentFragment!!)
                manager.commit()
            }
            is SearchResultFragment -> {
                (currentFragment as SearchResultFragment).search(searchKey)
            }
        }
        hideKeyboard()
        if (TextUtils.isEmpty(searchKey)) return
        // A missing entry starts a new empty list.
        var list = SafeKeyStore.get("hot_history") as ArrayList<String>?
            ?: ArrayList()
        // A repeated key is moved rather than duplicated: selecting b in [a, b, c] gives [b, a,
        // c].
        if (list.contains(searchKey)) {
            list.remove(searchKey)
        }
        list.add(0, searchKey)
        // The whole reordered list is written back under the same key.
        SafeKeyStore.put("hot_history", list)
    }
}
