/*
 * Holds one banner's link URL, name, image and tag string, all mutable.
 */
package com.dorviria.bestwin.urdao

data class BannerItem(var url: String, var name: String,var img:String,var SBestwinTAGS:String)
