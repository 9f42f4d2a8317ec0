package com.miretia.hotaiandroidappsharelib.shared.data.api.point

/**
 *  錯誤通知
 *  @param customMessage 錯誤文字說明
 **/
class QueryPointException(val customMessage: String):Exception()
