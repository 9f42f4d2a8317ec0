package com.miretia.hotaiandroidappsharelib.model

/**
 * Description: 編輯載具通用別名
 */
data class EditCardAliasData(
    val id: Int,
    val alias: String,
    val isDefault: Boolean
)
