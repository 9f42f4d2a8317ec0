/*
 * Captures Any, so Gson parses into untyped maps, lists, strings, doubles, booleans or null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.reflect.TypeToken

class DefaultCarApiServiceTransformInlinedFromJson1 : TypeToken<Any>()
