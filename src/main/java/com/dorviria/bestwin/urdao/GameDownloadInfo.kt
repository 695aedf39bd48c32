/*
 * Holds one game's name, image, URLs, status and version as mutable strings, plus an integer delay
 * time.
 */
package com.dorviria.bestwin.urdao

data class GameDownloadInfo(
        var game_type: String,
        var game_name: String,
        var game_image: String,
        var game_url: String,
        var download_link: String,
        var status: String,
        var type: String,
        var game_version: String,
        var download_status: String,
        var game_delay_time: Int
)
