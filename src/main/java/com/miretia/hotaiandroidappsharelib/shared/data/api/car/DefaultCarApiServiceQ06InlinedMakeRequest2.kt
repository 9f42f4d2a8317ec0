/*
 * Subclasses Gson's TypeToken so the Q06Response type survives erasure and can be handed to Gson
 * as a runtime Type.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.Q06Response

class DefaultCarApiServiceQ06InlinedMakeRequest2 : TypeToken<Q06Response>()
