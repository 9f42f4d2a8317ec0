/*
 * Gives Gson the target type Any, so JSON parses into untyped maps, lists and primitives.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.reflect.TypeToken

class TransformFromJsonTypeToken : TypeToken<Any>()
