/*
 * Groups a list of sign-in day items with a day count, tip text and tag.
 */
package com.dorviria.bestwin.urdao

import java.util.ArrayList

data class CheckInInfo(var item: ArrayList<SignInDayItem>,var day:Int,var tipText:String,var SBestwinTAGS:String)
