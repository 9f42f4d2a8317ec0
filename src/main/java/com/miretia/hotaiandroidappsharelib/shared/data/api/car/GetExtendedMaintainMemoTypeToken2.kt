/*
 * Captures GetExtendedMaintainMemoResponse as a runtime Type for Gson, exactly the type
 * GetExtendedMaintainMemoTypeToken1 holds.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetExtendedMaintainMemoResponse

class GetExtendedMaintainMemoTypeToken2 :
    TypeToken<GetExtendedMaintainMemoResponse>()
