/*
 * Wraps one mutable menu_url string, which alone decides equality and hashing.
 */
package com.dorviria.bestwin.urdao

data class UserHome(var menu_url: String)
