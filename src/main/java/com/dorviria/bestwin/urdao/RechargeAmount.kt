/*
 * Holds one recharge option's amounts; isSelect defaults to false unless passed.
 */
package com.dorviria.bestwin.urdao

data class RechargeAmount(
        val id: String,
        var SBestwinTAGS: String,
        var first_recharge: Int,
        var recharge_amount: Int,
        var gift_amount: Int,
        var isSelect: Boolean = false
)
