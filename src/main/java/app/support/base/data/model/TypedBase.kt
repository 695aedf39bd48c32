package app.support.base.data.model

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The LiveData base of app.file.base.FileOpsBase: observed for the life of an activity, or of a
 * fragment's view.
 */
open class TypedBase<T> : MutableLiveData<T>() {

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observe(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }
}
