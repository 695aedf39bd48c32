package lib.app.common.state

import app.file.base.FileOpsBase
import com.dorviria.bestwin.urdao.RechargeOrder
import lib.app.common.event.model.PageEvent

/**
 * The app-wide LiveData held by UDApp (appLiveData / appStateValue).
 */
class AppLiveData {

    /**
     * Login state events (MSGHomeAc: type 1 and 2).
     */
    val loginEvent = FileOpsBase<PageEvent>()

    /**
     * The same channel as loginEvent (UDApp.clearAndOpenHome posts to it).
     */
    val pageEvent: FileOpsBase<PageEvent>
        get() = loginEvent

    /**
     * The recharge order once its polling ends in state 1 (AppViewModel sets it; MSGHomeAc shows
     * the order-complete popup, TGMyBrowse refreshes the game page).
     */
    val orderComplete = FileOpsBase<RechargeOrder>()

    /**
     * The same channel as orderComplete, under the name AppViewModel and TGMyBrowse use.
     */
    val appViewModel: FileOpsBase<RechargeOrder>
        get() = orderComplete
}
