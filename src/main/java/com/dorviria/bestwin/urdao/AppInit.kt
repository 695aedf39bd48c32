/*
 * Holds startup settings in mutable fields: a display flag, an upgrade model, interface addresses,
 * a token, a mode number and nullable content lists.
 */
package com.dorviria.bestwin.urdao

import java.util.ArrayList

class AppInit {
    // "0" 正常显示
    var display: String = "0"

    // app 升级模型
    var upgrade : UpgradeInfo? = null
    // 接口地址
    var interface_address: InterfaceAddresses? = null
    // token
    var token: String = ""

    var game_mode: Int = 0

    /**
     * Each list stays null until assigned.
     */
    var game_list: ArrayList<GameDownloadInfo>? = null
    var dock_items: ArrayList<DockItem>? = null
    var banners: ArrayList<HomeBanner>? = null
    var home_top_message_items: ArrayList<TopMessageItem>? = null
    var menu_items: ArrayList<HomeList>? = null

    // 登录后飘窗内容
    var loggedin_float_items: ArrayList<FloatItem>? = null
    // 未登录飘窗内容
    var notloggedin_float_items: ArrayList<FloatItem>? = null

    /**
     * True only when display is exactly "0", its default.
     */
    fun isDisplay(): Boolean {
        return display == "0"
    }

}
