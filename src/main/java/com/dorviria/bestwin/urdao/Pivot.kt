/*
 * Pairs an integer pcid and a string miid with an integer hot value.
 */
package com.dorviria.bestwin.urdao

data class Pivot(var pcid: Int,
                 var miid: String,
				 var hot:Int)
