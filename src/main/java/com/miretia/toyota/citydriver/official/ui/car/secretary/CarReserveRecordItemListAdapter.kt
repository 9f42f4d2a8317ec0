/*
 * Builds the rows of a reservation-record list. Whenever the base adapter needs a view holder, it
 * inflates the row layout and passes that layout, the shared callback and the context to a new
 * CarReserveRecordViewHolder, which then binds each item. The viewType argument is ignored, so
 * every row uses the same layout.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.ItemViewCarReserveRecordBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter

class CarReserveRecordItemListAdapter(
    private val callback: CarReserveRecordItemCallback,
    private val context: Context?
) : BaseItemListAdapter<CarReserveRecordItem>() {

    override fun createViewHolder(viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater): CarReserveRecordViewHolder {
        // Inflating with attachToParent set to false lets parent supply the layout parameters
        // without attaching the row now.
        return CarReserveRecordViewHolder(
            ItemViewCarReserveRecordBinding.inflate(
                layoutInflater,
                parent,
                false
            ),
            callback,
            context
        )
    }

}
