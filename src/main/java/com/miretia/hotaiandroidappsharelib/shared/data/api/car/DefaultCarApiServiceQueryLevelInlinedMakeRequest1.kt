/*
 * Holds QueryLevelResponse in a TypeToken subclass so Gson can read the target type from the
 * superclass signature.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.QueryLevelResponse

class DefaultCarApiServiceQueryLevelInlinedMakeRequest1 : TypeToken<QueryLevelResponse>()
