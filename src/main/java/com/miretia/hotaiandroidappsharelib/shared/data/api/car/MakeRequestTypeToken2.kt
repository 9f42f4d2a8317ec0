/*
 * Gson TypeToken for Any, capturing the same type as MakeRequestTypeToken1.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken

class MakeRequestTypeToken2 : TypeToken<Any>()
