package com.dorviria.bestwin.urdao

/**
 * 轮播图
 */
data class HomeBanner(
    var SBestwinTAGS: String,
    var banner_image: String,
    var jump_type: Int,
    var game_id: Int,
    var jump_type_text: String,
    var name: String,
    var jump_url: String
)
