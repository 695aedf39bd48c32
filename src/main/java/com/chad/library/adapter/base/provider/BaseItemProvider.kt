/*
 * A base class for rendering one item view type. Subclasses supply the view type, the layout and
 * the convert logic. A multi-type adapter registered through setAdapter creates view holders
 * through onCreateViewHolder, then dispatches the bind, payload, click and attach callbacks. The
 * adapter is held only through a weak reference. Clickable and long-clickable child view ids are
 * collected in two lazily built lists, which callers read back through the getters.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.util.getItemView as inflateItemView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * @param Item 数据集的实现类
 */
abstract class BaseItemProvider<Item> {

    /**
     * This is late-initialized, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Returns null before setAdapter is called or once the adapter has been garbage collected.
     */
    open fun getAdapter(): BaseProviderMultiAdapter<Item>? {
        return adapterRef?.get()
    }

    fun setAdapter(adapter: BaseProviderMultiAdapter<Item>) {
        adapterRef = WeakReference(adapter)
    }

    /**
     * A weak reference, so this provider never keeps its adapter alive.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<Item>>? = null

    abstract fun getItemViewType(): Int

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun convert(helper: BaseViewHolder, item: Item)

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates the layout from getLayoutId into parent through the imported getItemView
        // extension.
        return BaseViewHolder(parent.inflateItemView(getLayoutId()))
    }



    open fun onChildClick(helper: BaseViewHolder, view: View, data: Item, position: Int) {}

    /**
     * The default of false leaves the long click unconsumed.
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: Item, position: Int): Boolean {
        return false
    }

    open fun onClick(helper: BaseViewHolder, view: View, data: Item, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: Item, position: Int): Boolean {
        return false
    }

    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}

    /**
     * Each list is built only on first access and without locking, so access is expected from a
     * single thread.
     */
    private val clickViewIds = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    private val longClickViewIds = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }

    private val clickViewIdList: ArrayList<Int>
        get() {
            return clickViewIds.value
        }
    
    private val longClickViewIdList: ArrayList<Int>
        get() {
            return longClickViewIds.value
        }

    /**
     * Ids are appended in the order given, and duplicates are kept.
     */
    fun addClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            clickViewIdList.add(it)
        }
    }
    
    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        ids.forEach {
            longClickViewIdList.add(it)
        }
    }

    /**
     * Returns the live list, not a copy, and creates it if it does not exist yet.
     */
    fun getClickViewIds(): ArrayList<Int> {
        return clickViewIdList
    }
    
    fun getLongClickViewIds(): ArrayList<Int> {
        return longClickViewIdList
    }
    
    open fun convertPayloads(helper: BaseViewHolder, item: Item, payloads: List<Any>) {}
}
