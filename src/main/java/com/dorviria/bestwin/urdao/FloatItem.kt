/*
 * Holds one menu entry's name, link and its default and clicked images.
 */
package com.dorviria.bestwin.urdao

data class FloatItem(
    var name:String,
    var menu_url:String,
    var menu_default_image:String,
    var click_the_menu_image:String
)
