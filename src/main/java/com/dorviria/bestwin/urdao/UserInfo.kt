package com.dorviria.bestwin.urdao

import java.util.ArrayList

/**
 * 用户信息
 */
data class UserInfo(
    var id: String,
    var avatar: String,
    var name: String,
    var level: UserLevel,
    var packet: UserPockets,
    var sign_in: UserSignIn,
    var customer: BannerItem,
    var user_info: UserHome,
    var member_information: MenuConfig,
    var money: ArrayList<MenuEntry>,
    var Navigation: ArrayList<UserMenuItem>,
    var SBestwinTAGS: String
)
