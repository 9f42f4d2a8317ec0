/*
 * Gson TypeToken for Any, so parsing yields Gson's generic maps, lists and primitives.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken

class MakeRequestTypeToken1 : TypeToken<Any>()
