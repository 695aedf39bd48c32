/*
 * Holds one banner's link, image, type, status, title and tag string as mutable strings.
 */
package com.dorviria.bestwin.urdao

/**
 * The toString override replaces the data-class default, so printed text shows another name than
 * Banner.
 */
data class Banner(
    var url: String,
    var image: String,
    var type: String,
    var status: String,
    var title: String,
    var SBestwinTAGS: String
) {
    // Text form keeps the original class name
    override fun toString(): String =
        "YUXBwie(url=$url, image=$image, type=$type, status=$status, title=$title, SBestwinTAGS=$SBestwinTAGS)"
}
