/*
 * Shows the maintenance record guide images as swipeable pages in a dialog that cannot be
 * cancelled. A FragmentStateAdapter builds one GuideSlidePageFragment for each image in imgList,
 * and the indicator view tracks the pager position. The close button is the only way to dismiss
 * it.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogfragmentGuidePageBinding

class GuidePageDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * List order is page order, and the list size sets getItemCount.
         */
        private val imgList = listOf(
            R.drawable.img_maintain_record_guide_1,
            R.drawable.img_maintain_record_guide_2,
            R.drawable.img_maintain_record_guide_3,
            R.drawable.img_maintain_record_guide_4
        )
    }

    private var _binding: DialogfragmentGuidePageBinding? = null
    private val binding get() = _binding!!

    private var _adapter: FragmentStateAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses and outside taps no longer close the dialog; this is set in onAttach,
        // before the dialog is created.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogfragmentGuidePageBinding.inflate(inflater)
        _adapter = ScreenSlidePagerAdapter(this)

        binding.viewPager.adapter = _adapter
        binding.indicatorView.apply {
            this.setSliderColor(
                ContextCompat.getColor(requireContext(), R.color.indicator_normal),
                ContextCompat.getColor(requireContext(), R.color.indicator_selected)
            )
            this.setSliderWidth(resources.getDimension(R.dimen.indicator_size_1))
            this.setSliderHeight(resources.getDimension(R.dimen.indicator_size_2))
            this.setSlideMode(3)
            this.setIndicatorStyle(4)
            // Runs after the adapter is assigned, so the indicator reads the page count from the
            // pager.
            this.setupWithViewPager(binding.viewPager)
        }

        return _binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ibClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Built with this fragment, so the page fragments live in its child fragment manager and
     * follow its lifecycle.
     */
    private inner class ScreenSlidePagerAdapter(
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = imgList.size

        override fun createFragment(position: Int): Fragment {
            // The drawable id is put into the page's arguments, so a recreated page shows the same
            // image.
            return GuideSlidePageFragment(imgList[position])
        }
    }
}
