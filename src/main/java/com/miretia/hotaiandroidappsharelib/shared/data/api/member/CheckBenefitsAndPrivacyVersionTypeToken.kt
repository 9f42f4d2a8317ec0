/*
 * Subclasses Gson's TypeToken so the CheckBenefitsAndPrivacyVersionResponse type argument survives
 * erasure and can be decoded.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.CheckBenefitsAndPrivacyVersionResponse

class CheckBenefitsAndPrivacyVersionTypeToken: TypeToken<CheckBenefitsAndPrivacyVersionResponse>()
