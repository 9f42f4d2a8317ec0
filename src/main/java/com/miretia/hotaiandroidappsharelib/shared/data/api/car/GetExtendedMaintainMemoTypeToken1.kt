/*
 * Gson TypeToken subclass exposing GetExtendedMaintainMemoResponse as a runtime Type for
 * deserializing response bodies.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetExtendedMaintainMemoResponse

class GetExtendedMaintainMemoTypeToken1 :
    TypeToken<GetExtendedMaintainMemoResponse>()
