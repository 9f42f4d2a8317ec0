/*
 * Shows a horizontal row of roads, each drawn either as a freeway or expressway icon or as a
 * two-character city name, with the selected row drawn by its own layout. updateListByTab sets
 * currentTab and filters the rows by id prefix, and both holders read currentTab when binding to
 * choose text or icon. Selection is the isSelected flag on each RoadData, which getItemViewType
 * turns into the SELECTED or NORMAL holder. Taps on a normal row's icon go to the listener, and
 * every method that changes the list or the selection calls notifyDataSetChanged to redraw all
 * rows.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.RoadData
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewHorizontalRoadNormalBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewHorizontalRoadSelectedBinding

class HorizontalTrafficRoadAdapter(private val listener: OnRoadIconClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows now shown; the update methods replace this reference, while clearRoadList empties it in
     * place.
     */
    private var list = mutableListOf<RoadData>()
    /**
     * Stays 0 until updateListByTab runs, so bind draws icons rather than city names until then.
     */
    private var currentTab = 0

    interface OnRoadIconClickListener {
        fun onIconClick(data: RoadData, position: Int)
    }

    // 0. 國道 1. 快速路 2. 縣市
    private fun updateTypeByTab(tab: Int) { currentTab = tab }

    /**
     * Drops rows with an empty id but leaves currentTab alone, so rows are drawn in the mode of
     * the last tab set.
     */
    fun updateList(data: List<RoadData>) {
        list = data.filter { it.id.isNotEmpty() }.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * A row is selected only when both id and roadId match; every other row is unselected, so
     * several rows end up selected only if several match.
     */
    fun updateSelectedRoad(data: RoadData) {
        list.forEach { item ->
            item.isSelected = item.id == data.id && item.roadId == data.roadId
        }
        notifyDataSetChanged()
    }

    /**
     * Compares only roadId, so a row is selected whenever its roadId equals the given string,
     * whatever its id.
     */
    fun updateSelectedRoadById(id: String) {
        list.forEach { item ->
            item.isSelected = item.roadId == id
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the index of the first selected row, or 0 when no row is selected or the list is
     * empty, so 0 alone does not show that a selection exists.
     */
    fun getSelectedItemPosition(): Int {
        list.forEach { item ->
            if (item.isSelected) {
                return list.indexOf(item)
            }
        }
        return 0
    }

    /**
     * The position must be in 0 until list.size, or list[position] throws; the loop then leaves
     * exactly that index selected.
     */
    fun updateSelectedRoadByPosition(position: Int) {
        list[position].isSelected = true
        for (p in 0 until list.size) {
            list[p].isSelected = p == position
        }

       notifyDataSetChanged()

    }

    /**
     * Tab 0 keeps ids starting with N and tab 1 ids starting with F. Tab 2 takes the caller's list
     * object as it is, with no empty-id filter. Any other tab value still sets currentTab but
     * keeps the previous rows.
     */
    fun updateListByTab(data: MutableList<RoadData>, tab: Int) {
        this.updateTypeByTab(tab)
        when (tab) {
            0 -> {  // 國道
                list = data.filter { it.id.isNotEmpty() && it.id.startsWith("N") }.toMutableList()
            }
            1 -> {  // 快速道路
                list = data.filter { it.id.isNotEmpty() && it.id.startsWith("F") }.toMutableList()
            }
            2 -> {  // 縣市
                list = data
            }
        }
        notifyDataSetChanged()
    }

    fun clearRoadList() {
        list.clear()
        notifyDataSetChanged()
    }
    
    companion object {
        /**
         * View type codes returned by getItemViewType and read by onCreateViewHolder.
         */
        private const val NORMAL = 0
        private const val SELECTED = 1
        
        // 國道圖示映射表
        val nationalFreewayIconMap = mapOf(
            "N1" to R.drawable.national_freeway_1,
            "N1H" to R.drawable.national_freeway_1_high,
            "N2" to R.drawable.national_freeway_2,
            "N3" to R.drawable.national_freeway_3,
            "N3A" to R.drawable.national_freeway_3_a,
            "N4" to R.drawable.national_freeway_4,
            "N5" to R.drawable.national_freeway_5,
            "N6" to R.drawable.national_freeway_6,
            "N8" to R.drawable.national_freeway_8,
            "N10" to R.drawable.national_freeway_10
        )
        
        // 快速道路圖示映射表
        val highwayIconMap = mapOf(
            "F62" to R.drawable.highway_62,
            "F62A" to R.drawable.highway_62_a,
            "F64" to R.drawable.highway_64,
            "F66" to R.drawable.highway_66,
            "F68" to R.drawable.highway_68,
            "F72" to R.drawable.highway_72,
            "F74" to R.drawable.highway_74,
            "F76" to R.drawable.highway_76,
            "F78" to R.drawable.highway_78,
            "F82" to R.drawable.highway_82,
            "F84" to R.drawable.highway_84,
            "F86" to R.drawable.highway_86,
            "F88" to R.drawable.highway_88,
            // 兼容純數字版本的道路號碼
            "5253" to R.drawable.highway_74_a,
            "F61" to R.drawable.highway_61,
            "F65" to R.drawable.highway_65
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // SELECTED inflates the selected layout; any other value falls back to the normal layout.
        return when(viewType) {
            SELECTED -> {
                val binding = ItemViewHorizontalRoadSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TrafficRoadSelectedViewHolder(binding)
            }
            else -> {
                val binding = ItemViewHorizontalRoadNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TrafficRoadNormalViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is TrafficRoadSelectedViewHolder -> {
                holder.bind(list[position])
            }
            is TrafficRoadNormalViewHolder -> {
                holder.bind(list[position])
            }
            else -> throw Exception("Not Valid Type !")
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The type comes from isSelected, so after a selection changes, the notify call is what moves
     * a row into the other holder type.
     */
    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        return if (data.isSelected) SELECTED else NORMAL
    }
    
    // 獲取圖示資源ID的工具方法
    private fun getIconResource(data: RoadData): Int {
        // An id starting with N is looked up in nationalFreewayIconMap and one starting with F in
        // highwayIconMap. An unknown key, another prefix or an empty id gives 0, which leaves the
        // ImageView with no image. For example, N3A gives national_freeway_3_a, while N7 is not in
        // the map and gives 0.
        return try {
            when {
                data.id.isNotEmpty() -> {
                    when {
                        data.id.startsWith("N") -> { // 国道
                            getNationalFreewayIcon(data) ?: 0
                        }

                        data.id.startsWith("F") -> { // 快速道路
                            getHighwayIcon(data) ?: 0
                        }

                        else -> {
                            0
                        }
                    }
                }

                else -> {
                    // 对于沒有ID的数据（主要是縣市分頁），不顯示圖示
                    // 縣市分頁使用TextView顯示文字，不需要圖示
                    0
                }
            }
        } catch (e: Exception) {
            0 // 發生異常時返回0
        }
    }
    
    // 國道圖示獲取
    private fun getNationalFreewayIcon(data: RoadData): Int? {
        return try {
            // Needs an exact key match; a missing id yields null, which getIconResource turns into
            // 0.
            nationalFreewayIconMap[data.id]
        } catch (e: Exception) {
            0
        }
    }
    
    // 快速道路圖示獲取
    private fun getHighwayIcon(data: RoadData): Int? {
        return try {
            // Needs an exact key match; a missing id yields null, which getIconResource turns into
            // 0.
            highwayIconMap[data.id]
        } catch (e: Exception) {
            0
        }
    }

    inner class TrafficRoadNormalViewHolder(val binding: ItemViewHorizontalRoadNormalBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // Only the icon is a click target, so taps elsewhere on the row do not reach the
            // listener.
            binding.ivIcon.setOnClickListener(this)
        }

        fun bind(data: RoadData) {
            // Tab 2 shows the first two characters of the name in black and clears the icon, so
            // the name needs at least two characters. Other tabs hide the name and show the road
            // icon.
            when (currentTab) {
                2 -> {   // 縣市 slice 只顯示縣市的前兩個字
                    binding.tvName.run {
                        text = data.name.subSequence(0, 2)
                        visibility = View.VISIBLE
                        setTextColor(ContextCompat.getColor(context, R.color.black_normal))
                    }
                    binding.ivIcon.setImageResource(0)  // 縣市分頁不顯示圖示
                }
                else -> {   // 國道、快速道路
                    binding.tvName.visibility = View.GONE
                    binding.ivIcon.setImageResource(getIconResource(data))
                }
            }
        }

        override fun onClick(view: View?) {
            // adapterPosition is NO_POSITION while the holder has no position in the adapter; the
            // check stops list from being indexed with it.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onIconClick(list[position], position)
            }
        }
    }

    /**
     * Registers no click listener, so tapping the selected row does not call the listener.
     */
    inner class TrafficRoadSelectedViewHolder(val binding: ItemViewHorizontalRoadSelectedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: RoadData) {
            // The icon is set on every tab before the tab check; on tab 2 it shows whatever
            // getIconResource gives for that row's id.
            binding.ivRoadIcon.setImageResource(getIconResource(data))
            
            when(currentTab) {
                2 -> {  // 縣市 slice 只顯示縣市的前兩個字
                    binding.tvName.run {
                        text = data.name.subSequence(0, 2)
                        visibility = View.VISIBLE
                        // Red marks the selected city, while the normal holder uses black.
                        setTextColor(ContextCompat.getColor(context, R.color.red_normal))
                    }
                }
                   else -> {  binding.tvName.visibility = View.GONE }
            }
        }
    }
}
