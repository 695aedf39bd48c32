package app.touch.view

import lib.app.common.event.model.PageEvent as SpanCallback
import app.file.base.FileOpsBase
import com.dorviria.bestwin.urdao.DaoItem

/**
 * Keeps span callbacks and DaoItem data together under a label.
 */
class TouchDataHolder {
    var listenerHolder: FileOpsBase<SpanCallback> = FileOpsBase()

    var dataHolder: FileOpsBase<DaoItem> = FileOpsBase()

    var label: String = ""
}
