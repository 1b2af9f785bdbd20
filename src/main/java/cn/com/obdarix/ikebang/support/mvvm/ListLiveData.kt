package cn.com.obdarix.ikebang.support.mvvm

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData holding a list.
 */
class ListLiveData<T> : MutableLiveData<List<T>>()
