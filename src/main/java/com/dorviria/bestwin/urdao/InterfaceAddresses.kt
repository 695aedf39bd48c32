/*
 * Groups a set of named string values into one mutable data class, with generated equality, copy
 * and toString over all of them.
 */
package com.dorviria.bestwin.urdao

/**
 * None of the twenty-five constructor parameters has a default, so each must be passed; only
 * newannouncement may be null.
 */
data class InterfaceAddresses(
    var packages_config:String,
    var users_register:String,
    var users_login:String,
    var users_center:String,
    var send_email:String,
    var change_password:String,
    var packages_announcements:String,
    var sign_in_award:String,
    var sign_in:String,
    var recharge_strategies:String,
    var pay_type:String,
    var top_up:String,
    var userRechargeOrderStatus:String,
    var report:String,
    var paymentReport:String,
    var userFunds:String,
    var unreadCount:String,
    var userWithdrawOrderStatus:String,
    var reportToLog:String,
    var userBehaviorCollection:String,
    var personals: String,
    var payTypes:String,
    var getNewsList:String,
    var newannouncement: String?,
    var user_payment_information: String
)
