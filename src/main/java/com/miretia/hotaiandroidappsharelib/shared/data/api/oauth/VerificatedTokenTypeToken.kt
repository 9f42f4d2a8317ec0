/*
 * Gson type token that keeps BaseOauthResponse's generic argument, OauthVerificatedTokenResponse,
 * which type erasure would otherwise drop at runtime.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.BaseOauthResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.OauthVerificatedTokenResponse

class VerificatedTokenTypeToken :
    TypeToken<BaseOauthResponse<OauthVerificatedTokenResponse>>()
