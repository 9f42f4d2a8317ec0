/*
 * Shows charging order records as cards in a RecyclerView and sends card taps to a
 * ChargingHistoryItemClickListener. The caller passes the records through submitList, which swaps
 * the list and redraws every row. Binding reads the record's orderStatus code to choose the status
 * badge, the amount text, the card style and the tap action. The bind step uses a Context captured
 * while creating view holders, so it relies on RecyclerView creating a holder before it binds one.
 */
package com.miretia.toyota.citydriver.official.chargingStation.history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingOrderDetail
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.addSeparator
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showIf
import com.miretia.toyota.citydriver.official.chargingStation.common.util.DatetimeUtils
import com.miretia.toyota.citydriver.official.chargingStation.history.adapter.holder.ChargingHistoryHolder
import com.miretia.toyota.citydriver.official.chargingStation.history.view.ChargingHistoryItemClickListener
import com.miretia.toyota.citydriver.official.databinding.ItemChargingHistoryBinding

class ChargingHistoryAdapter(
    private val clickListener: ChargingHistoryItemClickListener
) : RecyclerView.Adapter<ChargingHistoryHolder>() {
    /**
     * Set on every holder creation from the parent; onBindViewHolder reads it for colors and
     * strings.
     */
    private lateinit var context: Context
    private var list: List<ChargingOrderDetail> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargingHistoryHolder {
        context = parent.context
        return ChargingHistoryHolder(
            ItemChargingHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChargingHistoryHolder, position: Int) {
        val data = list[position]
        holder.binding.apply {
            setItemStatus(holder.binding, data.orderStatus)

            useAutoCharge.showIf(data.autoChargeStart)
            // Status codes 2, 5 and 6 show "-" in place of the card amount; every other code shows
            // creditCardAmount run through addSeparator.
            itemMoney.text = when (data.orderStatus) {
                2, 5, 6 -> "-"
                else -> "${data.creditCardAmount}".addSeparator()
            }
            itemStationName.text = data.locationName
            // The timestamp must have at least 19 characters, the length of the input pattern;
            // anything after the 19th is cut before it is reformatted to minute precision.
            itemEndTime.text = String.format(
                itemEndTime.context.getString(R.string.charging_history_end_at),
                DatetimeUtils.patternConvert(
                    data.chargingEndTime.substring(0, 19),
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy/MM/dd HH:mm"
                )
            )
            // kWh is truncated by toInt, so 12.7 shows as 12; a null value shows "-".
            itemChargingAmount.text = String.format(
                itemChargingAmount.context.getString(R.string.charging_history_charge_amount),
                data.chargedKwh?.let { "${it.toInt()}".addSeparator() } ?: "-"
            )

            // Codes 1 and 6 both open the status view, 2 opens payment, and 3 or 4 open the
            // result; code 5 and any unknown code do nothing on tap.
            itemCardLayout.setOnClick {
                when (data.orderStatus) {
                    1 -> clickListener.onStatusClick(data)
                    2 -> clickListener.onPaymentClick(data)
                    3, 4 -> clickListener.onResultClick(data)
                    6 -> clickListener.onStatusClick(data)
                }
            }

            // Both branches set every style, because a recycled card would otherwise keep the gray
            // style from an earlier code-5 row.
            holder.binding.let { binding ->
                if (data.orderStatus == 5) {
                    binding.itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card_invalid)
                    binding.itemMoney.setTextColor(context.getColor(R.color.charging_common_card_content_text_color_gray))
                    binding.textDollar.setTextColor(context.getColor(R.color.charging_common_card_content_text_color_gray))
                    binding.itemStationName.setTextColor(context.getColor(R.color.charging_common_card_content_text_color_gray))
                    binding.itemEndTime.setTextColor(context.getColor(R.color.charging_common_card_content_text_color_gray))
                    binding.itemChargingAmount.setTextColor(context.getColor(R.color.charging_common_card_content_text_color_gray))
                } else {
                    binding.itemCardLayout.setBackgroundResource(R.drawable.bg_coupon_card)
                    binding.itemMoney.setTextColor(context.getColor(R.color.charging_common_card_content_text_color))
                    binding.textDollar.setTextColor(context.getColor(R.color.charging_common_card_content_text_color))
                    binding.itemStationName.setTextColor(context.getColor(R.color.charging_common_card_content_text_color))
                    binding.itemEndTime.setTextColor(context.getColor(R.color.charging_common_card_content_text_color))
                    binding.itemChargingAmount.setTextColor(context.getColor(R.color.charging_common_card_content_text_color))
                }
            }

            tvOperatorName.text =
                String.format(context.getString(R.string.charging_station_filter_operator_format),
                    data.operatorName)

            // This is the inverse of useAutoCharge above, so a row shows the auto-charge mark or
            // itemScanCharge, never both.
            itemScanCharge.visibility =  if(data.autoChargeStart) View.GONE else View.VISIBLE
        }
    }

    /**
     * Each indicator is tied to one code from 1 to 6, so at most one badge matches; any other code
     * matches none.
     */
    private fun setItemStatus(binding: ItemChargingHistoryBinding, status: Int) {
        binding.itemStatusCharging.showIf(status == 1)
        binding.itemStatusPending.showIf(status == 2)
        binding.itemStatusSuccess.showIf(status == 3)
        binding.itemStatusAbort.showIf(status == 4)
        binding.itemStatusSettlement.showIf(status == 5)
        binding.itemStatusOvertime.showIf(status == 6)
    }

    override fun getItemCount(): Int = list.size

    /**
     * The list is kept as given, with no diffing, and every row is rebound.
     */
    fun submitList(newList: List<ChargingOrderDetail>) {
        this.list = newList
        notifyDataSetChanged()
    }
}
