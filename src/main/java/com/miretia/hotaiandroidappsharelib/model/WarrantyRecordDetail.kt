package com.miretia.hotaiandroidappsharelib.model

/**
 * @param securityToken 安全碼
 * @param brand 品牌
 * @param dlrCd 經銷商代碼
 * @param brnhCd 分公司代碼
 * @param workNo 工單編號
 */
data class WarrantyRecordDetail(
    val securityToken: String,
    val brand: String,
    val dlrCd: String,
    val brnhCd: String,
    val workNo: String
)
