/*
 * Keeps the credit card item binding of the opening screens so an adapter can fill its views
 * directly.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.databinding.ItemChargingOpeningCreditCardBinding

class CardViewHolder(
    val binding: ItemChargingOpeningCreditCardBinding
) : RecyclerView.ViewHolder(binding.root)
