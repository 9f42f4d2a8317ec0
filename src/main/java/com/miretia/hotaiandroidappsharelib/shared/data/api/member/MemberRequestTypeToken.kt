/*
 * Captures MemberGatewayErrorResponse as a Gson runtime type, so JSON decodes into that model.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.MemberGatewayErrorResponse

class MemberRequestTypeToken: TypeToken<MemberGatewayErrorResponse>()
