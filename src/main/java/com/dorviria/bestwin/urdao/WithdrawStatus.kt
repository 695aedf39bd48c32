/*
 * Describes one withdrawal by trade number, remitted amount and report state, all as strings.
 */
package com.dorviria.bestwin.urdao

data class WithdrawStatus(
    var out_trade_no:String,
    var remit_amount:String,
    var report_state:String,

    var SBestwinTAGS:String

)
