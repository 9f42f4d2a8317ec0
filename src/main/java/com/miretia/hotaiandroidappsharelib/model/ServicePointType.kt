/*
 * Lists the categories shared by service point searches and results.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class ServicePointType {
    FACTORY,
    CENTER,
    OLD,
    OTHER
}
