package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.ModifyCarOwnerResponse

/**
 * 解決 gson 無法處理泛型問題
 */
class ModifyCarOwnerTypeToken2 : TypeToken<ModifyCarOwnerResponse>()
