/*
 * Captures SignupResponse as a Gson runtime type, so signup JSON can decode into it.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignupResponse

class SignupTypeToken: TypeToken<SignupResponse>()
