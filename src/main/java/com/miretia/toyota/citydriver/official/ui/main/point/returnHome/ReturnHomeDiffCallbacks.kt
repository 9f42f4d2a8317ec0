package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import androidx.recyclerview.widget.DiffUtil
import com.miretia.hotaiandroidappsharelib.model.BindCar
import com.miretia.hotaiandroidappsharelib.model.ReturnableItem
import com.miretia.hotaiandroidappsharelib.model.ReturnedItem
import com.miretia.hotaiandroidappsharelib.model.UnableToReturnItem

/**
 * A car row is the same row while its plate is the same; its contents while all its fields are.
 */
open class BindCarDiffCallback<T : BindCar> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) =
        oldItem.licensePlateNumber == newItem.licensePlateNumber

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

object ReturnableDiffCallback : BindCarDiffCallback<ReturnableItem>()

object ReturnedDiffCallback : BindCarDiffCallback<ReturnedItem>()

/**
 * UnableToReturnReason.Unexpected has no equals of its own, so such a row always counts as changed.
 */
object UnReturnableDiffCallback : BindCarDiffCallback<UnableToReturnItem>()
