/*
 * Gives fragments a base that binds the layout to the view lifecycle, reflects the view model from
 * the superclass type arguments, and defers lazyLoadData and the network observer through a
 * main-thread Handler. isFirst is reset on each onViewCreated, so a recreated view loads again.
 * onDestroyView clears pending posts.
 */
package com.android.jetpack.frame

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.network.status.NetworkStatus
import com.android.jetpack.request.manager.StateNetworkManager
import java.lang.reflect.ParameterizedType

/**
 * Inflates layoutId() through data binding and creates the view model of the first type argument
 * of the concrete fragment's superclass. lazyLoadData runs once, lazyLoadDelay() ms after the
 * first onResume.
 */
abstract class InnerBaseDataBindingFragment<VM : InnerBaseViewModel?, DB : ViewDataBinding> : Fragment() {

    /**
     * VM & Any is the non-null form of the nullable bound, because lateinit cannot hold a nullable
     * type.
     */
    lateinit var mViewModel: VM & Any

    val viewModel: VM & Any
        get() = mViewModel

    lateinit var mDatabind: DB

    private var isFirst = true

    private val handler = Handler(Looper.getMainLooper())

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun showLoadingDialog(message: String)

    abstract fun dismissLoadingDialog()

    open fun lazyLoadDelay(): Long = 300

    open fun initData() {}

    open fun createObserver() {}

    open fun onNetworkStateChanged(netState: NetworkStatus) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // viewLifecycleOwner is used instead of the fragment, so bindings stop with the view while
        // the fragment stays on the back stack.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = createViewModel()
        mViewModel.showDialog.observe(viewLifecycleOwner) { showLoadingDialog(it) }
        mViewModel.dismissDialog.observe(viewLifecycleOwner) { dismissLoadingDialog() }
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The lifecycle reaches RESUMED only after onResume returns.
        if (isFirst && lifecycle.currentState == Lifecycle.State.STARTED) {
            isFirst = false
            // The network observer is added inside the post, so its callbacks start only after the
            // first lazy load, and it is removed along with the view.
            handler.postDelayed({
                lazyLoadData()
                StateNetworkManager.instance.netStatus.observe(viewLifecycleOwner) { onNetworkStateChanged(it) }
            }, lazyLoadDelay())
        }
    }

    override fun onDestroyView() {
        // Drops a pending lazy load; otherwise a view destroyed within the delay would reach
        // viewLifecycleOwner, which throws once the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM & Any {
        val type = javaClass.genericSuperclass as ParameterizedType
        return ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM & Any>)
    }
}
