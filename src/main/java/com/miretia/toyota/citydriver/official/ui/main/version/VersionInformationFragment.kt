/*
 * Shows a screen that lists the app version string, the device maker and model, and the Android
 * release, each in its own text view under a titled toolbar. The binding lives from onCreateView
 * to onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.main.version

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.FragmentVersionInformationBinding
import com.miretia.toyota.citydriver.official.setToolbar

class VersionInformationFragment : Fragment() {
    private var _binding: FragmentVersionInformationBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val appVersion: String = "6.5.18"
    /**
     * Computed once when the fragment is built, by joining the maker and the model with a single
     * space.
     */
    private val deviceModel: String = "${Build.MANUFACTURER} ${Build.MODEL}"
    private val osVersion: String = "Android ${Build.VERSION.RELEASE}"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVersionInformationBinding.inflate(inflater)
        setToolbar(binding.tb, getString(R.string.version_information))
        binding.tvAppVersion.text = appVersion
        binding.tvDeviceModel.text = deviceModel
        binding.tvOsVersion.text = osVersion
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be freed while the fragment instance
        // lives on.
        _binding = null
    }
}
