/*
 * Holds a user's pocket values as plain String properties with no defaults, so numeric use
 * requires parsing.
 */
package com.dorviria.bestwin.urdao

data class UserPockets(
    /**
     * 充值
     */
    var recharge_pocket: String,
    var presented_pocket: String,
    /**
     * 佣金
     */
    var commission_pocket: String,
    /**
     * 统计
     */
    var count_pocket: String,
    var SBestwinTAGS: String
)
