/*
 * Fills a row for an item that cannot be returned with its plate number and a status text chosen
 * by its UnableToReturnReason. Taps report the item and its current adapter position.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.model.UnableToReturnItem
import com.miretia.hotaiandroidappsharelib.model.UnableToReturnReason
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewPointReturnHomeUnReturnableBinding

class UnReturnableViewHolder(
    private val binding: ItemViewPointReturnHomeUnReturnableBinding,
    private val itemClickCallback: (UnableToReturnItem, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UnableToReturnItem) {
        binding.tvLicensePlateNumber.text = item.licensePlateNumber
        // The when is an expression with no else branch, so every reason must map to a string.
        // NoData, MissingMatch and ZeroPoint match by equality, while Unexpected matches with is,
        // so any instance gets the generic error title.
        binding.customStatus.text =
            when (item.reason) {
                UnableToReturnReason.NoData,
                -> setStringForReason(R.string.point_return_home_dialog_not_find_title)

                UnableToReturnReason.MissingMatch,
                -> setStringForReason(R.string.point_return_home_dialog_missing_match_title)

                UnableToReturnReason.ZeroPoint,
                -> setStringForReason(R.string.point_return_home_dialog_zero_point_title)

                is UnableToReturnReason.Unexpected ->
                    setStringForReason(R.string.point_return_home_dialog_unexpected_error_title)
            }

        binding.root.setOnClickListener { itemClickCallback(item, adapterPosition) }
    }

    /**
     * Looks up the string resource through the row's own context.
     */
    private fun setStringForReason(@StringRes rStringId: Int): String {
        return binding.root.context.getString(rStringId)
    }
}
