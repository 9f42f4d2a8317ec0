package com.miretia.hotaiandroidappsharelib.model

/**
 * group app 開啟必要資訊
 *
 * @property name 功能名稱
 * @property url deepLink
 * @property picUrl 圖案連結
 */
data class GroupAppData(
    val name: String,
    val url: String,
    val picUrl: String
)
