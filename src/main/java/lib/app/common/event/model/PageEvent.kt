package lib.app.common.event.model

/**
 * An app-wide event carried by AppLiveData; type tells which (MSGHomeAc reads 1 and 2).
 */
open class PageEvent(val type: Int)
