/*
 * Lets the view holder hand row clicks and the full customer request text back to the screen.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.warranty

interface CarWarrantyRecordItemCallback {
    fun onDrawerClick(item: CarWarrantyRecordItem, position: Int)
    fun onButtonViewDetailClick(item: CarWarrantyRecordItem)
    fun showCustomerRequestDialog(text: String)
}
