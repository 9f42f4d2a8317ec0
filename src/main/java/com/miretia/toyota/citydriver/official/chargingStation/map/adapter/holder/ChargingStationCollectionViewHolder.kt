/*
 * Draws a row of the saved-stations list from a ChargingMapDisplayItem and sends each tap to
 * ChargingStationItemClickListener. bind fills the labels, shows or hides the fast and slow
 * charger counts, styles the opening-status badge, and fixes the save control in its "saved" look.
 * It never changes the item itself. The save button only passes the item to onCollectionClick, and
 * whatever that listener does decides what the list shows next.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.OpenningStatusEnum
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationItemClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationBinding

class ChargingStationCollectionViewHolder(
		private val binding: ItemViewChargingStationBinding,
		private val clickListener: ChargingStationItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(item: ChargingMapDisplayItem) {

		val context = itemView.context

		binding.apply {

			tvStationName.text = item.name

			tvDistance.text = item.distance

			// A denominator of zero or less hides both the icon and the count text. The else
			// branch is needed because a recycled row may still show the previous station's
			// counts. With a numerator of 2 and a denominator of 4, both numbers are passed in
			// that order to the remaining-count format string.
			if (item.fastDenominator > 0) {
				imageChargingFast.visibility = View.VISIBLE
				tvChargingNumFast.visibility = View.VISIBLE
				tvChargingNumFast.text = String.format(
						context.getString(R.string.charging_station_remaining),
						item.fastNumerator,
						item.fastDenominator
				)
			}
			else {
				imageChargingFast.visibility = View.GONE
				tvChargingNumFast.visibility = View.GONE
			}

			if (item.slowDenominator > 0) {
				imageChargingSlow.visibility = View.VISIBLE
				tvChargingNumSlow.visibility = View.VISIBLE
				tvChargingNumSlow.text = String.format(
						context.getString(R.string.charging_station_remaining),
						item.slowNumerator,
						item.slowDenominator
				)
			}
			else {
				imageChargingSlow.visibility = View.GONE
				tvChargingNumSlow.visibility = View.GONE
			}

			// Both when blocks are used as expressions, so they must cover every
			// OpenningStatusEnum value. Adding a new status will not compile until both the text
			// colour and the background here give it a value.
			val textColor = when (item.openningStatus) {
				OpenningStatusEnum.CLOSED -> R.color.black_iron
				OpenningStatusEnum.OPENING -> R.color.blue_green_dark
				OpenningStatusEnum.READY_TO_CLOSE -> R.color.orange_dark
			}

			val backgroundResId = when (item.openningStatus) {
				OpenningStatusEnum.CLOSED -> R.color.gray_light
				OpenningStatusEnum.OPENING -> R.color.blue_green_BG_Light
				OpenningStatusEnum.READY_TO_CLOSE -> R.color.orange_bg_light
			}

			tvOpeningStatus.setTextColor(context.getColor(textColor))
			tvOpeningStatus.setBackgroundResource(backgroundResId)
			tvOpeningStatus.text = item.openningStatus.displayString

			tvOpeningTime.text = item.openingTimeForCard

			tvChargingFee.text = item.feeCharging

			tvConnectorType.text = item.connectorType

			// Every item in this list is already collected
			txtCollection.text = context.getString(R.string.cancel_collection)
			txtCollection.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_charging_collection_solid,
					0,
					0,
					0
			)

			// Listeners are set again on every bind, so each lambda holds the item now bound to
			// this recycled row and not one bound earlier.
			btnCollection.setOnClickListener {

				clickListener.onCollectionClick(item)
			}

			btnOpenMapApp.setOnClickListener {

				clickListener.onOpenMapAppClick(item)
			}

			stationItemLayout.setOnClickListener {
				clickListener.onDetailClick(item)
			}

			listOf(imageChargingNumInfo, tvChargingNumInfo).forEach {
				it.setOnClickListener {
					clickListener.onRemainingInfoClick()
				}
			}
		}
	}
}
