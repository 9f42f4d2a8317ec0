/*
 * Map items show either as a banner or as a list with a sheet state.
 */
package com.miretia.toyota.citydriver.official.ui

sealed class MapItemMode {
    object Banner : MapItemMode()
    class List(val state: BottomSheetState) : MapItemMode()
}
