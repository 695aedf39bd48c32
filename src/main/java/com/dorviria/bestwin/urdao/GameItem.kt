/*
 * Carries one game's record as plain mutable data, from display images and launch URL to status
 * codes, version and download details.
 */
package com.dorviria.bestwin.urdao

/**
 * Every property lacks a default, so each must be passed on construction.
 */
data class GameItem(
    /**
     * ID
     */
    var id: Int,
    /**
     * 游戏名称
     */
    var game_name: String,
    /**
     * 游戏图片
     */
    var game_image: String,
    /**
     * 游戏链接
     */
    var game_url: String,
    /**
     * 游戏类型ID
     */
    var game_type_id: String,
    /**
     * 引导页图片
     */
    var intro_image: String,
    /**
     * 游戏延迟时间
     */
    var game_delay_time: Int,
    /**
     * 状态
     */
    var status: String,
    /**
     * 游戏状态
     */
    var game_status: Int,
    /**
     * 游戏版本号
     */
    var game_version: String,
    /**
     * 游戏下载地址
     */
    var download_link: String,
    /**
     * 下载状态
     */
    var download_status: Int
)
