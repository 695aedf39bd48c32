package app.touch.view

import api.service.callback.SpanCallback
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
