package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.reflect.TypeToken

/**
 * 解決 gson 無法處理泛型問題
 */
class BpPhotosMultipartTypeToken2 : TypeToken<Any>()
