/*
 * Fills each banner page with an Ad's picture, loading its picUrl into the item_view_slide_mode
 * image through Glide.
 */
package com.miretia.toyota.citydriver.official.ui.adapter

import com.bumptech.glide.Glide
import com.miretia.hotaiandroidappsharelib.model.Ad
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewSlideModeBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class AdBannerAdapter(private val roundCorner: Int, private val isShowRoundedImage: Boolean = true, private val isFitCenter: Boolean = true) : BaseBannerAdapter<Ad>() {

    override fun bindData(holder: BaseViewHolder<Ad>, data: Ad, position: Int, pageSize: Int) {
        // Binds to the item view the banner library already created from getLayoutId rather than
        // inflating a new one.
        val binding = ItemViewSlideModeBinding.bind(holder.itemView)

        // When isShowRoundedImage is false, the view keeps whatever corner it already had.
        if (isShowRoundedImage) {
            binding.bannerImage.setRoundCorner(roundCorner)
        }

        Glide.with(binding.root.context).load(data.picUrl).apply {
            into(binding.bannerImage)
            centerCrop()
        }
    }

    /**
     * Every page uses the same layout whatever its view type.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_view_slide_mode
}
