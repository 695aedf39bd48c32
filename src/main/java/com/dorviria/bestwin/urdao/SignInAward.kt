/*
 * Pairs a list of sign-in award items with a sign number.
 */
package com.dorviria.bestwin.urdao

import java.util.ArrayList

data class SignInAward(var data: ArrayList<SignInAwardItem>, var sign : Int)
