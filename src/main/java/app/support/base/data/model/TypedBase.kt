package app.support.base.data.model

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData that FileOpsBase extends; its users set, read and observe it like MutableLiveData.
 */
open class TypedBase<T> : MutableLiveData<T>()
