/*
 * Holds one announcement's content, link, timestamps and tag string as mutable strings.
 */
package com.dorviria.bestwin.urdao

data class Announcement(
    var content: String,
    var update_at: String,
    var time: String,
    var url: String,
    var SBestwinTAGS: String

)
