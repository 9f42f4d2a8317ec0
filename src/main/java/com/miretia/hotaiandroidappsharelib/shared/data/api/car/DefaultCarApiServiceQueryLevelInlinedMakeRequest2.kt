/*
 * Captures the same QueryLevelResponse type as the Request1 token, so both give equal Type values
 * and parse alike.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.QueryLevelResponse

class DefaultCarApiServiceQueryLevelInlinedMakeRequest2 : TypeToken<QueryLevelResponse>()
