/*
 * Captures BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult> as a runtime Type for Gson, the
 * same full generic type CheckEngineIsVerifiedTypeToken1 records.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CheckEngineIsVerifiedResult

class CheckEngineIsVerifiedTypeToken2 :
    TypeToken<BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult>>()
