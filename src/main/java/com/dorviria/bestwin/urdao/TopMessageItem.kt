package com.dorviria.bestwin.urdao

/**
 * Same fields as DockItem in another order, so component functions differ.
 */
data class TopMessageItem(
        var name: String,//菜单名称
        var menu_url: String,//菜单链接地址
        var menu_default_image: String,//默认图标
        var click_the_menu_image: String //点击后图标
)
