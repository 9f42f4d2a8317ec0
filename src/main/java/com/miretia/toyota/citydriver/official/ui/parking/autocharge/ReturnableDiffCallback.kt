package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import androidx.recyclerview.widget.DiffUtil
import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem

/**
 * A car row is the same row while its plate is the same; its contents while all its fields are.
 */
object ReturnableDiffCallback : DiffUtil.ItemCallback<AutoChargeBindableItem>() {
    override fun areItemsTheSame(oldItem: AutoChargeBindableItem, newItem: AutoChargeBindableItem) =
        oldItem.licensePlateNumber == newItem.licensePlateNumber

    override fun areContentsTheSame(oldItem: AutoChargeBindableItem, newItem: AutoChargeBindableItem) =
        oldItem == newItem
}
