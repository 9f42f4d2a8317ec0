package com.miretia.hotaiandroidappsharelib.model

/**
 * Declaration order sets each ordinal, so reordering changes ordinal and compareTo results.
 */
enum class Weather {
    LIGHT_RAIN, // 小雨
    RAIN, // 雨
    SUNNY_DAY, // 太陽
    SUNNY_AND_CLOUDY, // 晴時多雲
    CLOUDY_DAY, // 陰天
    CLOUDY_AND_RAINY, // 陰天下雨
    THUNDERSTORM, // 打雷
    TYPHOON, // 颱風
    SNOW, // 下雪
    HEAVY_SNOW, // 下大雪
}
