/*
 * Shows one NoticeData announcement in a list row: the start time is converted between two date
 * patterns for the time label, and the subject and text go straight into the title and content
 * views.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.NoticeData
import com.miretia.toyota.citydriver.official.chargingStation.common.util.DatetimeUtils
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingStationAnnouncementBinding

class ChargingAnnouncementViewHolder(
        private val binding: ItemViewChargingStationAnnouncementBinding
) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: NoticeData) {

                binding.apply {
                        // The source pattern holds both date and time and the target holds only
                        // the date, so startTime is expected in the first shape and the label
                        // shows just its date part.
                        txtTime.text = DatetimeUtils.patternConvert(data.startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                        txtTitle.text = data.subject
                        txtContent.text = data.text
                }
        }
}
