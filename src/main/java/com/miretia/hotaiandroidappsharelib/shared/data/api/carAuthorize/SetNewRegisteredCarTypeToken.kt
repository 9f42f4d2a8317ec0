/*
 * Captures SetNewRegisteredCarResponse as a Gson TypeToken, so a JSON response can be parsed into
 * that class.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.SetNewRegisteredCarResponse

class SetNewRegisteredCarTypeToken : TypeToken<SetNewRegisteredCarResponse>()
