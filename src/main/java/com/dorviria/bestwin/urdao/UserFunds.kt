/*
 * Carries a user's pocket amounts as strings, plus the integer bet_count and recharge_pocket_pre
 * fields.
 */
package com.dorviria.bestwin.urdao

data class UserFunds(
    var commission_pocket:String,//佣金
    var recharge_pocket:String,//充值
    var presented_pocket:String,//奖金
    var count_pocket:String,//总下注
    var SBestwinTAGS:String,
    var bet_count:Int,
    var recharge_pocket_pre:Int
)
