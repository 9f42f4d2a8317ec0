/*
 * Shows a read-only car profile screen and lets the user call the sales consultant. The profile
 * comes from a view model shared with the host activity. The binding exists only between
 * onCreateView and onDestroyView, and initView and initObserves both read it. Each profile
 * emission rebuilds the toolbar and refills every field.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarProfileBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.car.secretary.CarSecretaryViewModel

class CarProfileFragment : BaseFragment() {
    /**
     * Nulled in onDestroyView, so the binding getter below throws if used after the view is gone.
     */
    private var _binding: FragmentCarProfileBinding? = null
    /**
     * Scoped to the activity, so every fragment in the same activity sees the same current car
     * profile.
     */
    override val model: CarSecretaryViewModel by activityViewModels()
    private val binding get() = _binding!!
    /**
     * Throws ClassCastException if the host activity is not a BaseActivity.
     */
    private val baseActivity get() = requireActivity() as BaseActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCarProfileBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment, which can outlive its view, from holding
        // destroyed views.
        _binding = null
    }

    override fun initView() {
        super.initView()
        binding.apply {
            tvContactNumber.setOnClickListener {
                val phoneNumber = tvContactNumber.text.toString()
                if (phoneNumber.isNotEmpty()) {
                    baseActivity.tryMakePhoneCall(phoneNumber)
                }
            }
        }
    }

    override fun initObserves() {
        super.initObserves()
        // Observing with the view lifecycle stops updates once the view is destroyed, so the
        // binding is never touched while null.
        model.currentCarProfile.observe(viewLifecycleOwner) { carProfile ->
            setToolbar(
                binding.toolbarCarSecretary,
                getString(R.string.car_profile_title, carProfile.number),
                navigationIconClickListener = {
                    if(!findNavController().navigateUp()){
                        activity?.onBackPressed()
                    }
                },
                isShowCloseButton = false
            )
            binding.run{
                val context = root.context
                tvCarModel.text = carProfile.model
                tvDeliveryDate.text = carProfile.deliveryDate
                tvPickDate.text = carProfile.getLicenseDate
                tvFactoryYearMonth.text = carProfile.factoryDate
                tvDisplacement.text = carProfile.cc
                tvMandatoryInsuranceExpiryDate.text = carProfile.compulsoryInsuranceExpiryDate.asString(context)
                tvArbitraryInsuranceExpiryDate.text = carProfile.arbitraryInsuranceExpiryDate.asString(context)
                tvDealer.text = carProfile.dealer
                tvBusinessOffice.text = carProfile.businessOffice
                tvExclusiveSalesConsultant.text = carProfile.salesConsultant
                tvContactNumber.text = carProfile.salesConsultantContact.trim()

                // Both branches are needed because the observer can rerun: a later profile with a
                // number must show again the rows a blank one hid.
                if(tvContactNumber.text.isBlank()){
                    tvTitleContactNumber.visibility = View.GONE
                    tvContactNumber.visibility = View.GONE
                } else {
                    tvTitleContactNumber.visibility = View.VISIBLE
                    tvContactNumber.visibility = View.VISIBLE
                }

            }
        }
    }
}
