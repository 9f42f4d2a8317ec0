/*
 * Shows a list of charging-station image URLs one at a time in a dialog's content area, with Glide
 * cross-fading each new image in. onCreateView shows the first URL and gives both buttons one
 * shared index. onSaveInstanceState writes the list into the bundle so that a re-created instance
 * reads it back before building its view.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.miretia.toyota.citydriver.official.dpToPx
import com.miretia.toyota.citydriver.official.databinding.DialogContentChargingImageBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

/**
 * Pages through image URLs one at a time with the previous and next buttons. An empty list leaves
 * the image and the index text unset. The default lets the fragment be recreated without
 * arguments, so the URLs are restored from the saved state.
 */
class ChargingStationImageFragment(private var images: List<String> = emptyList()) : BaseDialogContentFragment() {

    companion object {
        private const val IMAGES = "images"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only a re-created fragment gets a bundle. A missing key gives null, which orEmpty turns
        // into an empty list, so then no image is shown.
        savedInstanceState?.let {
            // Restored URLs replace the empty default.
            images = it.getStringArrayList(IMAGES).orEmpty()
        }
        val binding = DialogContentChargingImageBinding.inflate(inflater, container, false)
        if (images.isNotEmpty()) {
            // Both listeners capture this index. It is not saved, so a re-created fragment starts
            // again at the first image.
            var index = 0
            setImage(images[index], binding.imageChargingStation)
            setTextIndex(index, images.size, binding.txtImageIndex)
            binding.btnPrevious.setOnClickListener {
                if (index > 0) {
                    setImage(images[--index], binding.imageChargingStation)
                    setTextIndex(index, images.size, binding.txtImageIndex)
                }
            }
            binding.btnNext.setOnClickListener {
                // The guards keep the index within 0..size-1. With three URLs, next moves 0→1→2,
                // and further taps at 2 do nothing.
                if (index < images.size - 1) {
                    setImage(images[++index], binding.imageChargingStation)
                    setTextIndex(index, images.size, binding.txtImageIndex)
                }
            }
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The list is copied into an ArrayList, the only type putStringArrayList accepts.
        outState.putStringArrayList(IMAGES, ArrayList(images))
        super.onSaveInstanceState(outState)
    }

    // 設定圖片
    private fun setImage(url: String, imageView: ImageView) {
        Glide.with(requireContext())
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade(1000))
            .into(imageView)
        // The view keeps at least 228 dp of height, and once taller it keeps its current height as
        // the minimum, so a shorter image never shrinks it.
        if (imageView.height <= 228.dpToPx()) {
            imageView.minimumHeight = 228.dpToPx()
        } else {
            imageView.minimumHeight = imageView.height
        }
    }

    // 設定目前圖片index字串
    private fun setTextIndex(index: Int, denominator: Int, textView: TextView) {
        // The text is one-based: index 0 of 5 reads "1/5".
        textView.text = "${index + 1}/$denominator"
    }
}
