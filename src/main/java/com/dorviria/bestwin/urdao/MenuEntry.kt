/*
 * Carries a menu's display name, click image and target URL as mutable strings.
 */
package com.dorviria.bestwin.urdao

data class MenuEntry(var name: String, var click_the_menu_image: String, var menu_url: String)
