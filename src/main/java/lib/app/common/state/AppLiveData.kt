package lib.app.common.state

import app.support.base.data.model.BaseEventLiveData
import com.dorviria.bestwin.urdao.RechargeOrder
import lib.app.common.event.model.PageEvent

/**
 * The app-wide LiveData held by UDApp (appLiveData / appStateValue).
 */
class AppLiveData {

    /**
     * A LiveData that can also be posted to from any thread with post.
     */
    class Channel<T> : BaseEventLiveData<T>() {
        fun post(value: T) {
            postValue(value)
        }
    }

    /**
     * Login state events (MSGHomeAc: type 1 and 2).
     */
    val loginEvent = Channel<PageEvent>()

    /**
     * The same channel as loginEvent (UDApp.clearAndOpenHome posts to it).
     */
    val pageEvent: Channel<PageEvent>
        get() = loginEvent

    /**
     * The recharge order once its polling ends in state 1 (AppViewModel sets it; MSGHomeAc shows
     * the order-complete popup, TGMyBrowse refreshes the game page).
     */
    val orderComplete = Channel<RechargeOrder>()

    /**
     * The same channel as orderComplete, under the name AppViewModel and TGMyBrowse use.
     */
    val appViewModel: Channel<RechargeOrder>
        get() = orderComplete
}
