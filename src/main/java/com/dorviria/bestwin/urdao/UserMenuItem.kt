/*
 * One user menu entry: name, default and clicked images, URL and a resource number.
 */
package com.dorviria.bestwin.urdao

data class UserMenuItem (
    var name: String,
    var menu_default_image: String,
    var click_the_menu_image: String,
    var menu_url: String,
    var resource: Int
)
