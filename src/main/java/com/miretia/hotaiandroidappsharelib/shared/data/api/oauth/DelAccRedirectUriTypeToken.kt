/*
 * Gson type token that keeps BaseOauthResponse's generic argument, GetDelAccRedirectUriResponse,
 * which type erasure would otherwise drop at runtime.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.BaseOauthResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetDelAccRedirectUriResponse

class DelAccRedirectUriTypeToken : TypeToken<BaseOauthResponse<GetDelAccRedirectUriResponse>>()
