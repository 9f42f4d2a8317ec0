/*
 * Captures CheckSignupResponse as a Gson runtime type, so JSON can decode into it.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckSignupResponse

class CheckSignupTypeToken: TypeToken<CheckSignupResponse>()
