/*
 * Feeds a RecyclerView with one row per road node plus a trailing footer row that shows when the
 * data was last updated. updateList stores the list and redraws everything, getItemCount adds one
 * slot for the footer, and getItemViewType marks the slot just past the last node as the footer.
 * Each node row shows the node name, distance, an optional cross-road button, a near-by highlight,
 * south and north speed bands and CCTV buttons; clicks go to the listener passed in. currentTab
 * and mArrayRoadLink are read only while rows bind, so set them before updateList or another
 * notify call. findNearbySectionIndex picks the node closest to the car by great-circle distance.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.model.RoadItemData
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewRealTimeNodeCctvBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewRealTimeNodeCctvFooterBinding

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Traffic node adapter
 */
class TrafficNodeAdapter(private val onNodeItemClickListener: OnNodeItemClickerListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until updateList is first called; while it is null the adapter reports zero rows, so
     * there is no footer either.
     */
    private var list: ArrayList<RoadItemData>? = null
    /**
     * Read only during binding; tab id 2 hides the distance label and both CCTV buttons.
     */
    private var currentTab: Int = 0
    /**
     * Only the first entry's roadLink collection is searched, by getRoadLinkStatus.
     */
    private var mArrayRoadLink: QueryRoadLink? = null

    /**
     * Sends no notify call, so rows already on screen keep their old cross-road state until they
     * are bound again.
     */
    fun setQueryRoadLinkList(queryRoadLink: QueryRoadLink?) {
        mArrayRoadLink = queryRoadLink
    }

    /**
     * Like setQueryRoadLinkList, this triggers no redraw on its own.
     */
    fun updateTypeByTab(tabId: Int) {
        currentTab = tabId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // NORMAL gets a node row; any other type, in practice FOOTER, gets the footer row.
        return if (viewType == NORMAL) {
            TrafficNodeViewHolder(
                ItemViewRealTimeNodeCctvBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        } else {
            NodeFooterViewHolder(
                ItemViewRealTimeNodeCctvFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TrafficNodeViewHolder -> {
                // Skips the slot equal to the list size, which belongs to the footer. list!!
                // cannot fail here, because a null list gives a row count of zero.
                if (position != list!!.size) {
                    holder.bind(list!![position])
                }
            }

            else -> {
                // An empty list leaves the footer unbound. A null list is never reached here,
                // because the row count is then zero.
                if (list?.size == 0) {
                    return
                }
                (holder as NodeFooterViewHolder).bind(list?.getOrNull( 0))
            }
        }
    }

    /**
     * One extra row is added for the footer: 5 nodes give 6 rows, with the footer at position 5.
     */
    override fun getItemCount(): Int = if (list != null) list!!.size + 1 else 0

    /**
     * With a null list, position 0 would be called the footer, but getItemCount is then 0, so no
     * row is asked for.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == if (list != null) list!!.size else 0) FOOTER else NORMAL

    fun updateList(data: ArrayList<RoadItemData>) {
        // Keeps the caller's list object rather than a copy, so clear() and outside changes to
        // that list affect the same data.
        list = data
        notifyDataSetChanged()
    }

    /**
     * Hands back the same mutable list the adapter draws from.
     */
    val data: ArrayList<RoadItemData>? get() = list

    fun updateItem(item: RoadItemData) {
        notifyDataSetChanged()
    }

    fun clear() {
        list?.let {
            // Empties the list in place, which leaves a single footer row that onBindViewHolder
            // skips because the list size is 0.
            it.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null only when no list has been set; an index outside the list throws.
     */
    fun getNodeItem(position: Int): RoadItemData? = list?.get(position)

    /**
     * Returns the index of the node nearest to the car. Nodes whose coordinates are both 0 are
     * skipped, and the result is 0 when nodes is null, empty or all skipped. Node coordinates are
     * stored multiplied by 1,000,000, so 25033000 becomes 25.033 degrees. The strict comparison
     * keeps the earlier node when two distances tie.
     */
    fun findNearbySectionIndex(
        carLatitude: Double,
        carLongitude: Double,
        nodes: ArrayList<RoadItemData>?,
    ): Int {
        val currentCCtvInfo = nodes
        var position = 0
        var distance = Double.MAX_VALUE
        currentCCtvInfo?.let {
            for (node in it) {
                if (node.cctvData.lat == 0.0 && node.cctvData.lon == 0.0) {
                    continue
                }
                val nodeDistance: Double = calculatingDistance(
                    carLatitude,
                    carLongitude,
                    node.cctvData.lat / 1000000.0,
                    node.cctvData.lon / 1000000.0,
                )
                if (distance > nodeDistance) {
                    distance = nodeDistance
                    // indexOf finds the first element equal to node by equals, so a repeated equal
                    // node reports its first index.
                    position = currentCCtvInfo.indexOf(node)
                }
            }
        }
        return position
    }

    /**
     * Haversine great-circle distance in meters, using an earth radius of 6378.137 km. The result
     * is rounded to 4 decimal places by scaling: 1234.56789 m times 10^4 rounds to 12345679, and
     * dividing by 10^4 gives 1234.5679.
     */
    private fun calculatingDistance(
        carLatitude: Double,
        carLongitude: Double,
        nodeLatitude: Double,
        nodeLongitude: Double,
    ): Double {
        val radiusOfEarthKilometer = 6378.137
        val radiusConvertToMeter = radiusOfEarthKilometer * 1000
        val decimalPoints = 4
        return ((
            kotlin.math.round(
                radiusConvertToMeter * 2 * kotlin.math.asin(
                    sqrt(
                        sin(
                            ((carLatitude * Math.PI / 180).minus(nodeLatitude * Math.PI / 180)) / 2,
                        ).pow(2) + cos(carLatitude * Math.PI / 180) * cos(nodeLatitude * Math.PI / 180) * sin(
                            (carLongitude * Math.PI / 180 - nodeLongitude * Math.PI / 180) / 2,
                        ).pow(2),
                    ),
                ) * 10.0.pow(decimalPoints),
            ) / 10.0.pow(decimalPoints)
            ))
    }

    inner class TrafficNodeViewHolder(val binding: ItemViewRealTimeNodeCctvBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: RoadItemData) {
            // The last node has no segment after it, so its speed bands and CCTV buttons are
            // hidden.
            val isLastItem = list != null && adapterPosition == list!!.size - 1
            setNodeName(data.cctvData.nodeName)
            setNodeDistance(data.cctvData.meter)
            setNodeCross(data)
            setNodeNearBySelected(data.isNearBy)
            setSouthData(data, isLastItem)
            setSouthCCTV(data, isLastItem)
            setNorthData(data, isLastItem)
            setNorthCCTV(data, isLastItem)
        }

        private fun setNodeName(dataName: String?) {
            // Removes every occurrence of the literal "交流道" from the displayed name; a null name
            // shows no text.
            binding.tvNodeName.text = dataName?.replace("交流道", "")
        }

        @SuppressLint("SetTextI18n")
        private fun setNodeDistance(dataMeter: Int) {
            if (currentTab == 2) {
                binding.tvNodeKm.apply {
                    visibility = View.GONE
                    text = ""
                }
            } else {
                binding.tvNodeKm.apply {
                    visibility = View.VISIBLE
                    // The meter value becomes kilometers as a float, so 12500 shows as "12.5K".
                    text = dataMeter.div(1000f).toString() + "K"
                }
            }
        }

        private fun setNodeCross(data: RoadItemData) {
            // A node shows the cross-road button only when its sectionId matches a road link's
            // nodeID.
            val roadLink = data.cctvData.sectionId?.let { getRoadLinkStatus(it) }
            if (roadLink != null) {
                binding.nodeCrossBg.visibility = View.VISIBLE
                binding.ibNodeCrossRoad.visibility = View.VISIBLE
                binding.ibNodeCrossRoad.setOnClickListener {
                    onNodeItemClickListener.onRoadLinkChangeClick(data, roadLink)
                }
                // The icon map is chosen by whether the road name starts with "N". When the map
                // has no entry for the name, the button keeps whatever image it had before.
                when (roadLink.roadName.startsWith("N")) {
                    true -> HorizontalTrafficRoadAdapter.nationalFreewayIconMap[roadLink.roadName]
                    else -> HorizontalTrafficRoadAdapter.highwayIconMap[roadLink.roadName]
                }?.let {
                    binding.ibNodeCrossRoad.setImageResource(it)
                }
            } else {
                binding.nodeCrossBg.visibility = View.GONE
                binding.ibNodeCrossRoad.visibility = View.GONE
            }
        }

        /**
         * Linear search that returns the first road link whose nodeID equals sectionId, or null
         * when none matches or no road links were set.
         */
        private fun getRoadLinkStatus(sectionId: String): RoadLink? {
            if (mArrayRoadLink != null) {
                val roadLinks = mArrayRoadLink!![0].roadLink
                roadLinks.forEach { data ->
                    if (data.nodeID == sectionId) {
                        return data
                    }
                }
            }
            return null
        }

        private fun setNodeNearBySelected(isNearBy: Boolean) {
            binding.run {
                ivCurrentPosition.visibility = if (isNearBy) View.VISIBLE else View.GONE
                nodeBg.setBackgroundResource(
                    if (isNearBy) R.drawable.bg_drawable_node_rectangle_selected else R.drawable.bg_drawable_node_rectangle_normal,
                )
                // The elevations swap: a near-by node lifts its main background to 10 and drops
                // its shadow to 0, and other nodes do the reverse.
                nodeBg.elevation = if (isNearBy) 10.0f else 0.0f
                nodeBgShadow.setBackgroundResource(
                    if (isNearBy) R.drawable.bg_drawable_node_rectangle_selected_shadows else R.drawable.bg_drawable_node_rectangle_normal_shadows,
                )
                nodeBgShadow.elevation = if (isNearBy) 0.0f else 10.0f
            }
        }

        private fun setSouthData(data: RoadItemData, isLastItem: Boolean) {
            binding.southBg.visibility = if (!isLastItem) View.VISIBLE else View.GONE
            setSouthSpeedText(data.cctvData.nodeSpeed, isLastItem)
            setSouthSpeedStatus(data.cctvData.nodeSpeed, isLastItem)
        }

        private fun setNorthData(data: RoadItemData, isLastItem: Boolean) {
            binding.northBg.visibility = if (!isLastItem) View.VISIBLE else View.GONE
            setNorthSpeedText(data.cctvData.nodeSpeedRev, isLastItem)
            setNorthSpeedStatus(data.cctvData.nodeSpeedRev, isLastItem)
        }

        private fun setSouthSpeedText(speed: Int, isLastItem: Boolean) {
            binding.run {
                tvSouthSpeed.text = getSpeedText(speed)
                tvSouthSpeed.visibility = if (!isLastItem) View.VISIBLE else View.GONE
            }
        }

        private fun setNorthSpeedText(speed: Int, isLastItem: Boolean) {
            binding.run {
                tvNorthSpeed.text = getSpeedText(speed)
                tvNorthSpeed.visibility = if (!isLastItem) View.VISIBLE else View.GONE
            }
        }

        /**
         * A negative speed means no reading, so the text is left blank.
         */
        private fun getSpeedText(speed: Int): String =
            if (speed < 0) "" else speed.toString()

        /**
         * Color bands: 80 and above is green, 40 to 79 orange, 0 to 39 red, negative gray; for
         * example 55 picks orange.
         */
        private fun setSouthSpeedStatus(speed: Int, isLastItem: Boolean) {
            binding.southBg.visibility = if (!isLastItem) View.VISIBLE else View.GONE
            binding.southBg.setBackgroundResource(
                if (speed >= 80) {
                    R.drawable.bg_road_green_south
                } else if (speed >= 40) {
                    R.drawable.bg_road_orange_south
                } else if (speed >= 0) {
                    R.drawable.bg_road_red_south
                } else {
                    R.drawable.bg_road_gray_south
                },
            )
        }

        /**
         * Uses the same thresholds as setSouthSpeedStatus, but on the reverse-direction speed and
         * with north drawables.
         */
        private fun setNorthSpeedStatus(speed: Int, isLastItem: Boolean) {
            binding.northBg.visibility = if (!isLastItem) View.VISIBLE else View.GONE
            binding.northBg.setBackgroundResource(
                if (speed >= 80) {
                    R.drawable.bg_road_green_north
                } else if (speed >= 40) {
                    R.drawable.bg_road_orange_north
                } else if (speed >= 0) {
                    R.drawable.bg_road_red_north
                } else {
                    R.drawable.bg_road_gray_north
                },
            )
        }

        private fun setSouthCCTV(data: RoadItemData, isLastItem: Boolean) {
            binding.ibSouthCctv.apply {
                // Hidden on the last node, when there are no cameras, or on tab 2. The click
                // listener is attached in every case and reports adapterPosition at the moment of
                // the click.
                visibility = if (isLastItem || data.cctvData.cameraCount == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (currentTab == 2) {
                    visibility = View.GONE
                }
                setOnClickListener {
                    onNodeItemClickListener.onLeftSideCCTVClick(data, adapterPosition)
                }
            }
        }

        private fun setNorthCCTV(data: RoadItemData, isLastItem: Boolean) {
            binding.ibNorthCctv.apply {
                // Uses the reverse-direction camera count for the north button, with the same
                // hiding rules as the south button.
                visibility = if (isLastItem || data.cctvData.cameraCountRev == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (currentTab == 2) {
                    visibility = View.GONE
                }
                setOnClickListener {
                    onNodeItemClickListener.onRightSideCCTVClick(data, adapterPosition)
                }
            }
        }
    }

    inner class NodeFooterViewHolder(val binding: ItemViewRealTimeNodeCctvFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(roadItemData: RoadItemData?) {
            try {
                // The footer shows the first node's speedTime. A null or unparsable value throws,
                // and the catch then hides the label.
                val speedTime = roadItemData?.cctvData?.speedTime
                simpleDateFormat.toLocalizedPattern()
                // The input carries a 12-hour time with an am/pm marker, and SimpleDateFormat
                // matches that marker text using the default locale.
                val parse: Date = simpleDateFormat.parse(speedTime)
                // The time is shown again in 24-hour form without seconds, as yyyy/MM/dd HH:mm.
                val format = lastUpdateTextFormat.format(parse)
                binding.tvLastUpdateTime.apply {
                    visibility = View.VISIBLE
                    text = "上次更新時間：$format"
                }
            } catch (e: Exception) {
                binding.tvLastUpdateTime.apply {
                    visibility = View.GONE
                    text = ""
                }
            }
        }
    }

    /**
     * Row events go to the host: the south button calls the left-side callback, the north button
     * calls the right-side callback, and the cross-road button passes the matched road link.
     */
    interface OnNodeItemClickerListener {
        fun onLeftSideCCTVClick(data: RoadItemData, position: Int)
        fun onRightSideCCTVClick(data: RoadItemData, position: Int)
        fun onRoadLinkChangeClick(roadItem: RoadItemData, roadLink: RoadLink)
    }

    companion object {
        /**
         * Only needs to differ from NORMAL, since onCreateViewHolder treats every type other than
         * NORMAL as the footer.
         */
        const val FOOTER = 999
        const val NORMAL = 0
        /**
         * Shared by all footer rows through the companion object.
         */
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd aa hh:mm:ss")
        val lastUpdateTextFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
    }
}
