package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse

/**
 * 解決 gson 無法處理泛型問題
 */
class BpPhotosMultipartTypeToken3 : TypeToken<CarErrorResponse>()
