/*
 * Gson type token for GetOauthMemberProfileResponse, which is parsed directly without a
 * BaseOauthResponse wrapper.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthMemberProfileResponse

class OauthMemberProfileTypeToken : TypeToken<GetOauthMemberProfileResponse>()
