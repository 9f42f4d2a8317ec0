package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.FragmentGuideSlidePageBinding

/**
 * Shows a single image, defaulting to img_guide_step_1 when no resource is given. The image is
 * kept in the arguments: a page the system recreates gets its saved arguments back in place of
 * the default, so it shows its own image.
 */
class GuideSlidePageFragment(
    imgRes: Int = R.drawable.img_guide_step_1
) : Fragment() {
    init {
        arguments = Bundle().apply { putInt(IMG_RES, imgRes) }
    }

    private val imgRes: Int get() = requireArguments().getInt(IMG_RES)

    private var _binding: FragmentGuideSlidePageBinding? = null
    private var _clickListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGuideSlidePageBinding.inflate(inflater)
        _binding?.ivMain?.setImageResource(imgRes)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a listener set before the view is created is applied. A later call leaves the
        // current view untouched, and a null listener leaves the root unclickable.
        _binding?.root?.setOnClickListener(_clickListener)
    }

    fun setOnViewClickListener(clickListener: View.OnClickListener) {
        _clickListener = clickListener
    }

    companion object {
        private const val IMG_RES = "img_res"
    }
}
