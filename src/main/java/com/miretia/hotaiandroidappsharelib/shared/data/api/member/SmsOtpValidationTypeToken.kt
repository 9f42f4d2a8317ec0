/*
 * Captures SmsOtpValidationResponse as a Gson runtime type, so JSON can be decoded into that
 * model.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SmsOtpValidationResponse

class SmsOtpValidationTypeToken : TypeToken<SmsOtpValidationResponse>()
