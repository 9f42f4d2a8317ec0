/*
 * Supplies the content view of a dialog built on BaseDialogContentFragment by inflating a
 * view-binding layout, keeping that binding only from onCreateView until onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.painting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.FragmentSheetMetalPaintingPicInfoBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class SheetMetalPaintingPicInfoFragment : BaseDialogContentFragment() {

    private var _binding : FragmentSheetMetalPaintingPicInfoBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSheetMetalPaintingPicInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment instance may stay alive.
        _binding = null
    }
}
