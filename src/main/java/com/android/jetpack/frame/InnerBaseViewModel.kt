package com.android.jetpack.frame

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * request() posts the loading message to showDialog and false to dismissDialog; the activity and
 * fragment bases observe both and show or dismiss their loading dialog.
 */
open class InnerBaseViewModel(application: Application) : AndroidViewModel(application) {

    val showDialog = MutableLiveData<String>()

    val dismissDialog = MutableLiveData<Boolean>()
}
