package com.dorviria.bestwin.urdao

/**
 * 用户签到信息
 */
data class UserSignIn(
    var is_sign: Int,
    var step: Int,
    var last_sign_in: String,
    var SBestwinTAGS: String
)
