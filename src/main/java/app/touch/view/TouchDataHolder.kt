package app.touch.view

import lib.app.common.event.model.PageEvent
import app.file.base.EventLiveData
import com.dorviria.bestwin.urdao.DaoItem

/**
 * Keeps page events and DaoItem data together under a label.
 */
class TouchDataHolder {
    var eventHolder: EventLiveData<PageEvent> = EventLiveData()

    var dataHolder: EventLiveData<DaoItem> = EventLiveData()

    var label: String = ""
}
