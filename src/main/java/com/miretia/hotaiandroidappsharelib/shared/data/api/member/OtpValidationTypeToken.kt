/*
 * Captures OtpValidationResponse as a Gson runtime type so it survives generic erasure.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.OtpValidationResponse

class OtpValidationTypeToken : TypeToken<OtpValidationResponse>()
