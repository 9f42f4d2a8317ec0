/*
 * Callbacks that a list row fires for its tap, dial and open-map actions.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

interface ServicePointItemClickListener {
    fun onDetailClick(item: ServicePointItem)
    fun onDialClick(item: ServicePointItem)
    fun onOpenMapAppClick(item: ServicePointItem)
}
