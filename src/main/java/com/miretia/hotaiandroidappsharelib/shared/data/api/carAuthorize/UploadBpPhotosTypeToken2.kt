/*
 * Captures UploadCarOwnerPicResponse as a Gson TypeToken, the same type that
 * UploadBpPhotosTypeToken1 captures.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.UploadCarOwnerPicResponse

class UploadBpPhotosTypeToken2 : TypeToken<UploadCarOwnerPicResponse>()
