/*
 * Fills a returned row with the plate number and the last three characters of the account.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.model.ReturnedItem
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointReturnHomeReturnedBinding

import timber.log.Timber

class ReturnedViewHolder(
    private val binding: ItemViewPointReturnHomeReturnedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ReturnedItem) {
        binding.tvLicensePlateNumber.text = item.licensePlateNumber
        // takeLast(3) returns the whole account when it has fewer than three characters, so "42"
        // shows as "42".
        Timber.d("tvAccountLast: ${item.account.takeLast(3)}")
        binding.tvAccountLast3.text = item.account.takeLast(3)
    }
}
