package app.support.base.data.model

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The LiveData base of app.file.base.EventLiveData: observed for the life of an activity, or of a
 * fragment's view. An observer gets only the values set after it started observing (a value is
 * not replayed to a screen that opens later; the code sets a value again to hand it on).
 */
open class BaseEventLiveData<T> : MutableLiveData<T>() {
    /** How many values were set so far (counted by an observer that sees each one first). */
    private var version = 0

    init {
        observeForever { version++ }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val from = version
        super.observe(owner) { if (version > from) observer.onChanged(it) }
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observe(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }
}
