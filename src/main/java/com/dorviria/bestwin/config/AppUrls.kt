package com.dorviria.bestwin.config

/**
 * Urls learnt at run time: rulesUrl is the "Game Rules" menu url (set by fitter/UserMenuAdapter, opened
 * from the home float menu).
 */
object AppUrls {
    var rulesUrl: String = ""
}
