/*
 * Gson type token that keeps the generic argument OauthRefreshTokenResponse inside
 * BaseOauthResponse, so the nested payload parses into its class.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.BaseOauthResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthRefreshTokenResponse

class RefreshTokenTypeToken :
    TypeToken<BaseOauthResponse<OauthRefreshTokenResponse>>()
