/*
 * Callback receiving a clicked item together with its adapter position.
 */
package com.miretia.toyota.citydriver.official.ui.list

interface ItemClickCallback<T> {
    fun onClick(item: T, position: Int)
}
