/*
 * Draws a station row on the map list from a ChargingMapDisplayItem and passes taps on to
 * ChargingStationItemClickListener. bind fills the name, distance, charger counts, status badge,
 * fee, connector type and operator. The auto-charge icon depends on whether capability contains 1.
 * The save control's label and icon follow item.inCollection. Tapping save flips that flag on the
 * item itself and redraws the control at once, without the adapter rebinding the row. It then
 * calls onCollectionClick, so the listener receives the item with its new value.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.OpenningStatusEnum
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.view.ChargingStationItemClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationBinding

class ChargingStationItemViewHolder(
		private val binding: ItemViewChargingStationBinding,
		private val clickListener: ChargingStationItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(item: ChargingMapDisplayItem) {

		val context = itemView.context

		binding.apply {

			// 自動充電
			imageAutoCharge.visibility = if (item.capability.contains(1)) {
				View.VISIBLE
			}
			else {
				View.GONE
			}

			tvStationName.text = item.name

			tvDistance.text = item.distance

			// Counts are shown only when the denominator is above zero, and a recycled row's views
			// are hidden again otherwise. A fast pair of 1 and 3 is passed as numerator then
			// denominator to the remaining-count string.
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

			// These when expressions must cover every OpenningStatusEnum value, so a new status
			// needs both a text colour and a background here before the code will compile.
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

			stationItemLayout.setOnClickListener {
				clickListener.onDetailClick(item)
			}

			// Both branches set the text and the icon, so a recycled row never keeps the saved
			// look of a station it showed earlier.
			if (item.inCollection) {
				txtCollection.text = context.getString(R.string.cancel_collection)
				txtCollection.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.ic_charging_collection_solid,
						0,
						0,
						0
				)
			}
			else {
				txtCollection.text = context.getString(R.string.collection)
				txtCollection.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.ic_charging_collection_hollow,
						0,
						0,
						0
				)
			}

			// The click goes through onCollectionButtonClick and not straight to the listener, so
			// the item's flag and the visible control change before the listener is told.
			btnCollection.setOnClickListener {
				onCollectionButtonClick(item, binding, context, this@ChargingStationItemViewHolder, it)
			}

			btnOpenMapApp.setOnClickListener {

				clickListener.onOpenMapAppClick(item)
			}

			listOf(imageChargingNumInfo, tvChargingNumInfo).forEach {
				it.setOnClickListener {
					clickListener.onRemainingInfoClick()
				}
			}

			// 運營商
			tvOperatorName.text = item.operatorName
		}
	}

	/**
	 * Toggles inCollection and sets the matching label and icon. For a saved item, the flag
	 * becomes false and the control shows the hollow icon with the "collection" text. The listener
	 * is called last, so it sees the flag already flipped.
	 */
	private fun onCollectionButtonClick(
			item: ChargingMapDisplayItem,
			binding: ItemViewChargingStationBinding,
			context: Context,
			holder: ChargingStationItemViewHolder,
			it: View?
	) {
		if (item.inCollection) {
			item.inCollection = false
			binding.txtCollection.text = context.getString(R.string.collection)

			binding.txtCollection.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_charging_collection_hollow,
					0,
					0,
					0
			)
		}
		else {
			item.inCollection = true
			binding.txtCollection.text = context.getString(R.string.cancel_collection)

			binding.txtCollection.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_charging_collection_solid,
					0,
					0,
					0
			)

		}

		holder.clickListener.onCollectionClick(item)
	}
}
