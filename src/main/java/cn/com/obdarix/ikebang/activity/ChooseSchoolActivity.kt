/*
 * Walks the user down a province, city, district and school hierarchy and saves the chosen school.
 * Tapping an item with a non-null type records its id in the matching field and asks the view
 * model to load the next level. Tapping an item with a null type saves the school, and the
 * activity closes when viewModel.school emits. Each list the view model emits on schools is pushed
 * onto history, and back presses unwind that stack. The sidebar letters, title, empty view and
 * toasts are all driven by LiveData observers set up in onCreate.
 */
package cn.com.obdarix.ikebang.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.obdarix.ikebang.R
import cn.com.obdarix.ikebang.data.model.Item
import cn.com.obdarix.ikebang.data.model.SchoolDataModelItem
import cn.com.obdarix.ikebang.databinding.ActivityChooseSchoolBinding
import cn.com.obdarix.ikebang.support.activity.BaseActivity
import cn.com.obdarix.ikebang.support.letterindex.support.AZItemEntity
import cn.com.obdarix.ikebang.support.letterindex.support.AZSideBarView
import cn.com.obdarix.ikebang.support.letterindex.support.ItemAdapter
import cn.com.obdarix.ikebang.support.utils.isClickAllowed
import cn.com.obdarix.ikebang.viewmodel.ChooseSchoolViewModel

class ChooseSchoolActivity : BaseActivity() {
    lateinit var binding: ActivityChooseSchoolBinding
    lateinit var adapter: ItemAdapter<Item>
    lateinit var viewModel: ChooseSchoolViewModel
    /**
     * Ids chosen at each level, empty until that level is picked; saveSchool and editSchool
     * receive them as they stand.
     */
    var province = ""
    var city = ""
    var district = ""
    var school = ""
    /**
     * Stack of lists shown so far, one per level; the last entry is the current level.
     */
    val history = ArrayList<List<SchoolDataModelItem>>()

    // Steps back one selection level while there is more than one level in the history
    override fun onBackPressed() {
        if (history.size > 1) {
            var list: List<SchoolDataModelItem>
            // When the view model reports an empty result, the top entry is shown again instead of
            // being popped.
            if (viewModel.empty.value!!) {
                list = history[history.size - 1]
            } else {
                // Example: history [provinces, cities] becomes [provinces], provinces are shown
                // again and popPath receives 1.
                history.removeAt(history.size-1)
                list = history[history.size - 1]
            }
            viewModel.updateItems(list)
            viewModel.popPath(history.size)
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_school)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this)[ChooseSchoolViewModel::class.java]
        binding.viewModel = viewModel
        binding.titleBar.setLeftIconClickListener { onBackPressed() }
        // The right-text action passes the ids picked so far to editSchool and closes once
        // viewModel.school emits.
        binding.titleBar.setRightTextClickListener {
            editSchool(province, city, district)
            viewModel.school.observe(this, Observer {
                finish()
            })
        }
        adapter = ItemAdapter(emptyList())
        binding.schoolList.adapter = adapter
        adapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener<Item> {
            override fun onItemClick(item: Item?) {
                // A click proceeds only when isClickAllowed() returns true.
                if (!isClickAllowed())
                    return
                item as Item

                binding.selectedText.visibility = View.VISIBLE

                if (item.type != null) item?.let {
                    // Types other than "3" pass "get_city" as the first argument; a district
                    // passes an empty string.
                    viewModel.loadSchools(if (item.type == "3") "" else "get_city", it.id, it.name)
                    // Stores the tapped id at the level named by its type, so later saves see it.
                    when (item.type) {
                        "1" -> province = item.id
                        "2" -> city = item.id
                        "3" -> district = item.id
                    }
                } else {
                    // A null type marks a school entry, so this is the final choice.
                    school = item.id
                    viewModel.school.observe(this@ChooseSchoolActivity, Observer {
                        finish()
                    })
                    viewModel.saveSchool(province, city, district, item.name, school)
                }
            }
        })



        viewModel.empty.observe(this, Observer<Boolean> { b ->
            if (b != null)
                findViewById<View>(R.id.empty_layout).visibility = if (b!!) View.VISIBLE else View.GONE
        })

        viewModel.schools.observe(this, Observer<List<SchoolDataModelItem>> { list ->
            if (list != null)
                // Every non-null list becomes a new history level; onBackPressed relies on this
                // push to step back.
                history.add(list)
        })

        binding.sideBar.setOnLetterChangeListener(object : AZSideBarView.OnLetterChangeListener {
            override fun onLetterChange(letter: String) {
                val position = adapter.getPositionForLetter(letter)
                // -1 means the adapter holds no item for that letter, so nothing scrolls.
                if (position != -1) {
                    // With an offset of 0, the letter's first item is placed at the top instead of
                    // only being scrolled into view.
                    if (binding.schoolList.layoutManager is LinearLayoutManager) (binding.schoolList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    else binding.schoolList.layoutManager?.scrollToPosition(position)
                }
            }
        })

        // Sets the title from the first item's type: "1", "2" and "3" give province, city and
        // district and hide the right text. Any other value, a null type or an empty list shows
        // the school title with the complete-data action.
        viewModel.items.observe(this, Observer<List<AZItemEntity<Item>>> { items ->
            adapter.setData(items)
            binding.schoolList.scrollToPosition(0)
            if (items != null && items.isNotEmpty()) {
                binding.titleBar.rightText = ""
                var title: String

                if (items[0]?.value?.type != null) {
                    when (items[0]?.value?.type) {
                        "1" -> title = getString(R.string.province)
                        "2" -> title = getString(R.string.city)
                        "3" -> title = getString(R.string.district)
                        else -> {
                            title = getString(R.string.school)
                            binding.titleBar.rightText = getString(R.string.complete_the_data)
                        }
                    }
                } else {
                    title = getString(R.string.school)
                    binding.titleBar.rightText = getString(R.string.complete_the_data)
                }

                binding.titleBar.title = title
            } else {
                binding.titleBar.rightText = getString(R.string.complete_the_data)
                binding.titleBar.title = getString(R.string.school)
            }
        })
        viewModel.names.observe(this, Observer<List<String>> { letters ->
            binding.sideBar.setLetters(letters)
        })
        viewModel.message.observe(this, Observer<String> { message ->
            if (message != null)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).also { it.show() }
        })
    }
}
