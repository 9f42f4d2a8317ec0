/*
 * Captures Any, so Gson decodes into its generic maps, lists and primitives.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import com.google.gson.reflect.TypeToken

class FromJsonTypeToken: TypeToken<Any>()
