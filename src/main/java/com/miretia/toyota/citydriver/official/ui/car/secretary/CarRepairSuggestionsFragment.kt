/*
 * Shows the current car's pending repair suggestions, with the car number in the toolbar title.
 * The view model is scoped to the hosting activity, so this screen reads the same car profile and
 * suggestions as other screens sharing it. Both observers are tied to the view lifecycle and write
 * through the binding, which exists only between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarRepairSuggestionsBinding
import com.miretia.toyota.citydriver.official.setToolbar

class CarRepairSuggestionsFragment : BaseFragment() {

    private var _binding: FragmentCarRepairSuggestionsBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!
    override val model: CarSecretaryViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCarRepairSuggestionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy so the fragment does not keep it
        // alive.
        _binding = null
    }

    override fun initObserves() {
        super.initObserves()

        model.currentCarProfile.observe(viewLifecycleOwner) {
            // The toolbar's navigation icon first tries navigateUp; if that returns false, it
            // falls back to the activity's back press.
            setToolbar(binding.toolbarCarSecretary,
                getString(R.string.car_repair_suggestions_title, it.number),
                navigationIconClickListener = {
                    if (!findNavController().navigateUp())
                        activity?.onBackPressed()
                },
                isShowCloseButton = false)
        }

        model.currentCarRepairSuggestions.observe(viewLifecycleOwner) {
            // A null value shows the "no pending suggestions" text instead of leaving the field
            // empty.
            binding.tvSuggestions.text = it ?: getString(R.string.there_are_currently_no_pending_suggestions)
        }
    }
}
