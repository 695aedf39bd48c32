/*
 * Bundles contact details with recharge and pType integers that default to zero.
 */
package com.dorviria.bestwin.urdao

data class InputInfo(
    var recharge: Int = 0,
    var pType: Int = 0,
    var name: String,
    var phone: String,
    var email: String,
    var SBestwinTAGS: String
)
