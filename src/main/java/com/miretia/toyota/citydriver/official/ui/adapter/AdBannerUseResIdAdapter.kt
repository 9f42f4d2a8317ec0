/*
 * Fills each banner page from a drawable resource id instead of a URL, reusing the same slide
 * layout and always rounding the corners.
 */
package com.miretia.toyota.citydriver.official.ui.adapter

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewSlideModeBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class AdBannerUseResIdAdapter(private val roundCorner: Int) : BaseBannerAdapter<Int>() {

    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        val binding = ItemViewSlideModeBinding.bind(holder.itemView)

        binding.bannerImage.setRoundCorner(roundCorner)
        // The image is set at once from the resource, with no Glide request.
        binding.bannerImage.setImageResource(data)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_view_slide_mode
}
