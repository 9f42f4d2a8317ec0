/*
 * Captures SignInResponse as a Gson runtime type, so signin JSON can decode into it.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignInResponse

class SignInTypeToken : TypeToken<SignInResponse>()
