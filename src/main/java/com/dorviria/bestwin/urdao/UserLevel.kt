/*
 * Wraps a single level value, kept as a string, not a number.
 */
package com.dorviria.bestwin.urdao

data class UserLevel(
    var level:String
)
