package com.miretia.toyota.citydriver.official

/**
 * Place names are searched in their official form: the common "台" is written "臺" (e.g. "台北市"
 * gives "臺北市"), as the city and town lists name them.
 */
fun String.replaceTai(): String = replace("台", "臺")
