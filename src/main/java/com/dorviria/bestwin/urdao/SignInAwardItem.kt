/*
 * One sign-in award entry: step, SBestwinTAGS string and award number.
 */
package com.dorviria.bestwin.urdao

data class SignInAwardItem(var step: Int, var SBestwinTAGS: String, var award: Int)
