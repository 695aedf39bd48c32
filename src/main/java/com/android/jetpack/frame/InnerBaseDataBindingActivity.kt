/*
 * Gives screens a base that binds the layout, obtains the view model by reflection, and connects
 * the model's loading LiveData to the abstract dialog hooks. The concrete screen must extend a
 * parameterized base with concrete type arguments, because createViewModel reads the generic
 * superclass.
 */
package com.android.jetpack.frame

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.network.status.NetworkStatus
import com.android.jetpack.request.manager.StateNetworkManager
import java.lang.reflect.ParameterizedType

/**
 * Sets the content from layoutId() through data binding, creates the view model of the first type
 * argument of the concrete screen's superclass, then runs initView, createObserver and initData.
 */
abstract class InnerBaseDataBindingActivity<VM : InnerBaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    val viewModel: VM
        get() = mViewModel

    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun showLoadingDialog(message: String)

    abstract fun dismissLoadingDialog()

    open fun initData() {}

    open fun createObserver() {}

    /**
     * Called with each status StateNetworkManager records.
     */
    open fun onNetworkStateChanged(netState: NetworkStatus) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Setting the lifecycle owner lets LiveData used in layout expressions update the views;
        // without it, bindings keep their first values.
        mDatabind.lifecycleOwner = this
        mViewModel = createViewModel()
        mViewModel.showDialog.observe(this) { showLoadingDialog(it) }
        mViewModel.dismissDialog.observe(this) { dismissLoadingDialog() }
        initView(savedInstanceState)
        createObserver()
        initData()
        // Registered after initData, so status deliveries come only after the screen's own setup.
        StateNetworkManager.instance.netStatus.observe(this) { onNetworkStateChanged(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // A subclass whose direct superclass is a plain Class makes this cast throw
        // ClassCastException; a type-variable argument fails the Class cast below.
        val type = javaClass.genericSuperclass as ParameterizedType
        return ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
    }
}
