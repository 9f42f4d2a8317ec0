/*
 * Gson TypeToken subclass exposing Q06Response as a runtime Type for parsing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.Q06Response

class Q06TypeToken1 : TypeToken<Q06Response>()
