/*
 * One recharge order; its amounts are strings and only state is an integer.
 */
package com.dorviria.bestwin.urdao

data class RechargeOrder(
        var state: Int,
        var gift_amount: String,
        var id: String,
        var recharge_amount: String,
        var out_trade_no: String,
        var SBestwinTAGS: String
)
