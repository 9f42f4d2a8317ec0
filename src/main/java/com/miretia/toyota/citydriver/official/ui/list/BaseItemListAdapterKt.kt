/*
 * Ready one-item lists to submit for the loading or empty states.
 */
package com.miretia.toyota.citydriver.official.ui.list

val listIsLoading = listOf( object : BaseItem() {
    override val viewType: Int = ViewTypes.LOADING
})

val listIsEmpty = listOf( object : BaseItem() {
    override val viewType: Int = ViewTypes.EMPTY
})
