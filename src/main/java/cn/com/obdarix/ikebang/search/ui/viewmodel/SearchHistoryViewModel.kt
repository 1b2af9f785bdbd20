/*
 * Holds the state of a search-history screen: hot words fetched from the search API and previously
 * saved history words read from SafeKeyStore under "hot_history". Both lists are shown in
 * TagFlowLayout views through tagBinding. Each click listener maps the tapped position back to its
 * own list and publishes that word on selectedWord for the screen to observe. clearHistory removes
 * the stored key and sets the history LiveData to null.
 */
package cn.com.obdarix.ikebang.search.ui.viewmodel

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.com.obdarix.ikebang.BR
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.SearchHistoryHotItemLayoutBinding
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.search.inject.Inject
import cn.com.obdarix.ikebang.support.flowlayout.FlowLayout
import cn.com.obdarix.ikebang.support.flowlayout.TagFlowLayout
import cn.com.obdarix.ikebang.support.mvvm.bindingadapter.tagflowlayout.ViewBinding
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class SearchHistoryViewModel(application: Application) : AndroidViewModel(application) {

    val hotWordsLiveData = MutableLiveData<List<String>>()
    val savedHistoryLiveData = MutableLiveData<ArrayList<String>?>()

    val selectedWord = MutableLiveData<String>()

    /**
     * Builds each tag view by inflating the item layout into parent without attaching it, binding
     * the word to BR.word and returning the root; parent is forced non-null.
     */
    val tagBinding: ViewBinding.TagFlowBinding<String> = ViewBinding.TagFlowBinding({ parent, position, item ->
        val binding = DataBindingUtil.inflate<SearchHistoryHotItemLayoutBinding>(
            LayoutInflater.from(parent!!.context), R.layout.search_history_hot_item_layout,
            parent, false)
        binding.setVariable(BR.word, item)
        binding.root
    })

    val hotWordsClickListener = object : TagFlowLayout.OnTagClickListener {
        override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
            // Position indexes the hot words currently held; before they load the value is null,
            // so the tap publishes nothing. Returning true marks the click as consumed.
            val word = hotWordsLiveData.value?.get(position)
            word?.let {
                selectedWord.setValue(it)
            }
            return true
        }

    }

    val savedHistoryClickListener = object : TagFlowLayout.OnTagClickListener {
        override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
            // After clearHistory the value is null, so taps on stale history tags publish nothing.
            val word = savedHistoryLiveData.value?.get(position)
            word?.let {
                selectedWord.setValue(it)
            }
            return true
        }

    }

    init {

        // Stored history is read only when it is non-empty; otherwise an empty ArrayList is set,
        // so observers start with a non-null list.
        if (SafeKeyStore.getWithDefault("hot_history", emptyList<String>()).isNotEmpty()) {
            savedHistoryLiveData.setValue(SafeKeyStore.get("hot_history") as ArrayList<String>?)
        } else {
            savedHistoryLiveData.setValue(arrayListOf())
        }

        // The request runs on the io scheduler and results arrive on the main thread, which
        // setValue requires.
        Inject.searchApi.getHotWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { })
                .subscribe(object : IKBSingleObserver<List<String>>() {
                    override fun onSuccess(t: List<String>) {
                        // An empty response leaves hotWordsLiveData with whatever it held before.
                        if (t.isNotEmpty()) {
                            hotWordsLiveData.setValue(t)
                        }
                    }

                    override fun onFailure(code: Int, message: String) {
                        // Failures leave the hot words unchanged.
                    }
                })
    }

    fun clearHistory() {
        SafeKeyStore.put("hot_history", null)
        // Unlike init, which sets an empty list, this publishes null, so observers of the history
        // must handle null.
        savedHistoryLiveData.setValue(null)
    }
}
