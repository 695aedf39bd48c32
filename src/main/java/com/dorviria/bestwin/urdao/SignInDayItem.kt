/*
 * Carries a day's title, default_title, number and tags, plus an Int url.
 */
package com.dorviria.bestwin.urdao

data class SignInDayItem(
        var title: String,
        var default_title: String,
        var number: String,
        var url: Int,
        var SBestwinTAGS: String
)
