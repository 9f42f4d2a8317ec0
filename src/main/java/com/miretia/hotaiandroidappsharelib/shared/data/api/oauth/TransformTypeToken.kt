/*
 * Gson type token for Any, so parsed JSON stays as untyped maps, lists or primitives.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.google.gson.reflect.TypeToken

class TransformTypeToken : TypeToken<Any>()
