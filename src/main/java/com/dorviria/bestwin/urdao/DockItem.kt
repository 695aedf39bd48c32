package com.dorviria.bestwin.urdao

/**
 * Parameter order differs from TopMessageItem; use named arguments when converting.
 */
data class DockItem(
    var name: String,
    var click_the_menu_image: String,
    var menu_default_image: String,
    var menu_url: String

)
