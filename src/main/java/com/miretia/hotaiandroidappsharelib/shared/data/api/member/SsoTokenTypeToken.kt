/*
 * Captures SSOTokenResponse as a Gson runtime type, so token JSON can decode into it.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SSOTokenResponse

class SsoTokenTypeToken: TypeToken<SSOTokenResponse>()
