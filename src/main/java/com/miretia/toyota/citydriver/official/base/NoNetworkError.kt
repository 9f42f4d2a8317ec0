package com.miretia.toyota.citydriver.official.base

// 自定義錯誤：沒有網路
class NoNetworkError
