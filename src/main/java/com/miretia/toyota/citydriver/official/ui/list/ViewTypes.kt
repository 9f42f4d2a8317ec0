/*
 * Row view-type codes read by the adapter; LOADING and EMPTY are negative sentinels.
 */
package com.miretia.toyota.citydriver.official.ui.list

object ViewTypes {
    const val NORMAL = 0
    const val LOADING = -1
    const val EMPTY = -2
}
