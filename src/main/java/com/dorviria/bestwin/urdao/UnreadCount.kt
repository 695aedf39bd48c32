/*
 * Pairs an SBestwinTAGS value with an unread count kept as text.
 */
package com.dorviria.bestwin.urdao

data class UnreadCount(
    var SBestwinTAGS:String,
    var count:String
)
