package com.dorviria.bestwin.urdao

/**
 * count is text, so parse it before doing arithmetic.
 */
data class FSNncdNse(
    var SBestwinTAGS:String,
    var count:String
)
