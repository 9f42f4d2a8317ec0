/*
 * Shows a static screen from its view binding, with no listeners or data. The binding is held only
 * between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.miretia.toyota.citydriver.official.databinding.FragmentCaseIncomingBinding

class CaseIncomingFragment : Fragment() {

    private var _binding: FragmentCaseIncomingBinding? = null
    /**
     * The getter throws if it is read before onCreateView or after onDestroyView, while _binding
     * is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCaseIncomingBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed views.
        _binding = null
    }
}
