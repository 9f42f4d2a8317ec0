/*
 * One day's forecast entry: a date string, a Weather category, two temperature ints and a rain
 * ratio.
 */
package com.miretia.hotaiandroidappsharelib.model

data class WeatherForecast(
    val date: String,
    val weather: Weather,
    val miniTemperature: Int,
    val maxTemperature: Int,
    val rainRatio: Int
)
