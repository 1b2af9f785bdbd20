/*
 * Shows search results and runs two popup filters over one SearchResultViewModel. newInstance puts
 * the keyword, book id and stage id into the arguments; onCreate reads them, builds a PageBean and
 * gets the view model, so onCreate must run before onCreateView or search touch it. onCreateView
 * binds the layout and watches LiveData: the filter list sets the first header label, and two
 * expanded flags open a single-list and a double-list popup. Picks in those popups send sort type,
 * stage and unit back to the view model, and fields keep the positions so a reopened popup shows
 * them again.
 */
package cn.com.obdarix.ikebang.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.databinding.FragmentSearchResultBinding
import cn.com.obdarix.ikebang.search.data.model.SearchResultFilterDataModel
import cn.com.obdarix.ikebang.search.data.model.UnitDataModel
import cn.com.obdarix.ikebang.search.ui.view.DoubleListPopView
import cn.com.obdarix.ikebang.search.ui.view.SingleListPopView
import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchResultViewModel
import cn.com.obdarix.ikebang.search.ui.viewmodel.SearchResultViewModelFactory

class SearchResultFragment : Fragment() {
    companion object {
        /**
         * Null book or stage ids go into the bundle as null values, so onCreate leaves the
         * matching fields null.
         */
        fun newInstance(searchKey: String, bookId: String?, stageId: String?): SearchResultFragment {
            val searchResultFragment = SearchResultFragment()
            val args = Bundle()
            args.putString("search_key", searchKey)
            args.putString("book_id", bookId)
            args.putString("stage_id", stageId)
            searchResultFragment.arguments = args
            return searchResultFragment
        }
    }

    private var searchKey: String? = null
    private var selectedFilterKey: String? = null
    private var stageId: String? = null

    /**
     * Stays -1 until a root or unit is picked; together with unitChosen it tells a root-only pick
     * apart from a unit pick when the double popup closes.
     */
    private var unitPosition = -1
    private var unitChosen = false
    /**
     * Last picked row of the single-list popup, passed back in so the popup opens on it.
     */
    private var classifyPosition = 0
    private lateinit var viewModel: SearchResultViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchKey = it.getString("search_key")
            selectedFilterKey = it.getString("book_id")
            stageId = it.getString("stage_id")
        }
        val application = activity!!.application
        // toInt throws NumberFormatException if the book or stage id is not numeric; null ids stay
        // null through the safe calls.
        val page = SearchResultViewModel.PageBean(1, searchKey, selectedFilterKey?.toInt(), stageId?.toInt(), 0)
        viewModel = ViewModelProviders.of(this, SearchResultViewModelFactory(application, page)).get(SearchResultViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentSearchResultBinding>(inflater, R.layout.fragment_search_result, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        viewModel.filterListLiveData.observe(this, Observer {
            val filterList = it as List<SearchResultFilterDataModel>?
            filterList?.let {
                // A key of "0" is treated as no selection, so the label keeps its layout text; the
                // observer returns at the first matching id.
                if (selectedFilterKey != null && selectedFilterKey != "0") {
                    filterList.forEach {
                        if (selectedFilterKey == it.id) {
                            binding.tvSortFirst.text = it.name
                            return@Observer
                        }
                    }
                }
            }
        })
        viewModel.classyExpandedLiveData.observe(this, Observer {
            // Only true opens the popup; the dismiss listener resets the flag to false, so the
            // next true opens it again.
            if (it != null && it) {
                viewModel.classyListLiveData.value?.let {classifyList ->
                    val popView = object  : SingleListPopView(activity!!, binding.tvSortSecond, classifyList, classifyPosition){
                        override fun onRootSelected(v: View, position: Int) {
                            viewModel.setSortType(classifyList[position].id)
                            binding.tvSortSecond.text = classifyList[position].name
                            classifyPosition = position
                            dismiss()
                        }
                    }
                    popView.setDismissListener(PopupWindow.OnDismissListener {
                        viewModel.classyExpandedLiveData.value = false
                    })
                    popView.show()
                }
            }
        })
        viewModel.filterExpandedLiveData.observe(this, Observer {
            if (it != null && it) {
                viewModel.filterListLiveData.value?.let {filterList ->
                    val selectedDataKeys = viewModel.selectedFilters.keys
                    // Position of the current key among the view model's selected filter keys; a
                    // null or absent key gives -1, which falls back to the first row.
                    var selectedKeyPos = selectedDataKeys.indexOf(selectedFilterKey)
                    if (selectedKeyPos < 0)
                        selectedKeyPos = 0
                    val popView = object : DoubleListPopView(activity!!, binding.tvSortFirst, filterList) {
                        override fun onRootSelected(v: View, position: Int) {
                            // Picking a root keeps the popup open and resets the unit state, so
                            // closing it without a unit pick sends unit "0" for the new root.
                            unitPosition = 0
                            unitChosen = false
                            selectedFilterKey = filterList[position].id
                            binding.tvSortFirst.text = filterList[position].name
                        }

                        override fun onUnitSelected(v: View, position: Int, dataModel: UnitDataModel) {
                            viewModel.setStageAndUnit(selectedFilterKey, dataModel.id)
                            unitPosition = position
                            unitChosen = true
                            dismiss()
                        }
                    }
                    popView.setDismissListener(PopupWindow.OnDismissListener {
                        viewModel.filterExpandedLiveData.value = false
                        // After the first open closes with no pick, unitPosition is still -1 and
                        // nothing is sent; a unit picked at position 0 sets unitChosen, so it is
                        // not sent twice.
                        if (unitPosition == 0 && !unitChosen) {
                            viewModel.setStageAndUnit(selectedFilterKey, "0")
                        }
                    })
                    popView.selectRoot(selectedKeyPos, unitPosition)
                    popView.show()
                }
            }
        })
        return binding.root
    }

    /**
     * Uses the lateinit viewModel, so calling this before onCreate throws
     * UninitializedPropertyAccessException.
     */
    fun search(searchKey: String) {
        viewModel.setKeyword(searchKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
