package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

/**
 * 取得SSOToken所需要的Request
 */
class GetSSOTokenRequest(
    val access_token: String = "",
    val platform: String = ""
)
