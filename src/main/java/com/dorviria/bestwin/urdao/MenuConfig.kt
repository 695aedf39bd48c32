package com.dorviria.bestwin.urdao

/**
 * 功能：Menu Config实体
 *
 **/
data class MenuConfig(
    var SBestwinTAGS: String,
    /**
     * 菜单URL
     */
    var menu_url: String,
    var SBestwinTAGSA: String
)
