/*
 * Drives a drill-down picker that loads one level of a region and school hierarchy at a time,
 * starting with the "get_city" level on creation. loadSchools fetches a level off the main thread,
 * appends the chosen name to the breadcrumb in path, and passes the result to updateItems, which
 * builds the letter-grouped items and the names index. popPath trims the breadcrumb when going
 * back, and saveSchool sends the final choice. loading is set true before each request and false
 * in doFinally.
 */
package cn.com.obdarix.ikebang.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import cn.com.obdarix.ikebang.data.model.Item
import cn.com.obdarix.ikebang.data.model.SchoolDataModel
import cn.com.obdarix.ikebang.data.model.SchoolDataModelItem
import cn.com.obdarix.ikebang.inject.Inject
import cn.com.obdarix.ikebang.netlib.rx.IKBCompletableObserver
import cn.com.obdarix.ikebang.netlib.rx.IKBSingleObserver
import cn.com.obdarix.ikebang.support.letterindex.support.AZItemEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// 选择学校ViewModel
class ChooseSchoolViewModel : ViewModel() {
    val path = MutableLiveData<String>() // 当前层级的路径
    val loading = MutableLiveData<Boolean>()  // 加载状态，转圈圈
    val empty = MutableLiveData<Boolean>() // 数据为空的状态，显示提示文字
    val items = MutableLiveData<List<AZItemEntity<Item>>>() // 当前层列表的数据
    val names = MutableLiveData<List<String>>() // 每个字母的名称
    val schools = MutableLiveData<List<SchoolDataModelItem>>()  // 接口返回的原始数据
    val message = MutableLiveData<String>()  // 显示信息的toast
    lateinit var school: LiveData<String>

    init {
        // Follows the user's stored data, so school holds the current school name, or null when
        // there is no user; Transformations.map only computes while school is observed.
        school = Transformations.map(Inject.userDataSource.getUserLiveData()) {
            it?.schoolName
        }
        empty.value = false
        loading.value = false
        path.value = ""
        // Runs after the defaults above, so loading goes from false to true for the first request;
        // the empty name leaves path as "".
        loadSchools("get_city", "", "")
    }


    /**
     * 加载对应层级的列表数据
     */
    fun loadSchools(type: String, id: String, name: String) {
        loading.value = true
        // Breadcrumb example: path "" with name "A" becomes "A", then name "B" makes it "A-B"; an
        // empty name leaves path unchanged.
        if (!TextUtils.isEmpty(name)) {
            path.value.also {
                if (it != null && it != "") {
                    path.value = "${it}-${name}"
                } else {
                    path.value = name
                }
            }
        }
        Inject.userDataSource.getSchool(type, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe(object : IKBSingleObserver<SchoolDataModel>() {
                override fun onSuccess(data: SchoolDataModel) {
                    // A null schoolList leaves items, names and empty as they were, whereas a
                    // failure clears the list and so sets empty to true.
                    data.schoolList?.also {
                        schools.postValue(it)
                        updateItems(it)
                    }
                }
                override fun onFailure(code: Int, error: String) {
                    updateItems(ArrayList<SchoolDataModelItem>())
                }
            })
    }

    /**
     * 更新列表数据
     */
    fun updateItems(dataList: List<SchoolDataModelItem>){
        val list = ArrayList<AZItemEntity<Item>>()
        val list1 = ArrayList<String>()
        // Each group adds its index to names even when it has no items, and each item takes the
        // upper-cased index as its sort letter; groups a:[x, y] and b:null give two items lettered
        // "A" and names ["a", "b"].
        dataList.forEach {
            list1.add(it.index)
            val s = it.index
            it.items?.also {
                it.forEach {item->
                    val sorItem = AZItemEntity<Item>()
                    sorItem.setValue(item)
                    sorItem.setName(item.name)
                    sorItem.setSortLetters(s.toUpperCase())
                    list.add(sorItem)
                }
            }
        }
        // Set directly rather than posted, which relies on the callers above running on the main
        // thread.
        empty.value = list.isEmpty()
        items.value = list
        names.value = list1
    }

    /**
     * 保存对应的学校
     */
    fun saveSchool(provenceId: String, cityId: String, countryId: String, name: String, schoolId: String) {
        loading.value = true
        // Success only clears loading; a failure posts the server's error text to message.
        Inject.userDataSource.updateSchoolInfo(provenceId, cityId, countryId, name, schoolId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe(object : IKBCompletableObserver() {
                override fun onFailure(code: Int, error: String) {
                    message.postValue(error)
                }
            })
    }

    /**
     * 弹出当前的区域
     */
    fun popPath(posit: Int){
        // With a "-", the last segment is dropped whenever posit is at most the segment count:
        // "A-B-C" becomes "A-B". Without a "-", it is cleared.
        path.value?.also {
            if (it.contains("-")){
                if (posit<=it.split("-").size){
                    val i = it.lastIndexOf("-")
                    path.value = it.substring(0,i)
                }
            }else{
                path.value = ""
            }
        }
    }

}
