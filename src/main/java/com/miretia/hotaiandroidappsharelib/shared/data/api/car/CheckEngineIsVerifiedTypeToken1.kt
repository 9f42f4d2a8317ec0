/*
 * Named Gson TypeToken subclass, so the CheckEngineIsVerifiedResult argument of
 * BaseCarApiGeneralResponse survives erasure and can be read at runtime.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CheckEngineIsVerifiedResult

class CheckEngineIsVerifiedTypeToken1 :
    TypeToken<BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult>>()
