/*
 * Gson type token that keeps GetSignUrlResponse as BaseOauthResponse's generic argument despite
 * runtime type erasure.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.BaseOauthResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlResponse

class SignUrlTypeToken : TypeToken<BaseOauthResponse<GetSignUrlResponse>>()
