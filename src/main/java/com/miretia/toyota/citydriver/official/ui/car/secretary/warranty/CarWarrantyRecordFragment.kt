/*
 * Shows the warranty records of the car passed in the navigation arguments as a list of rows that
 * expand and collapse. The view model loads the records and publishes them through `list`, which
 * the adapter displays. Row callbacks come back to this fragment: detail clicks go to the view
 * model, which emits one-off events. Those events open a web page or the engine-number
 * verification screen. The car number for the title comes from the activity-scoped secretary view
 * model.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.warranty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarWarrantyRecordBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showCustomerRequestDialog
import com.miretia.toyota.citydriver.official.ui.car.secretary.CarSecretaryViewModel
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity

class CarWarrantyRecordFragment : BaseFragment(), CarWarrantyRecordItemCallback {
    private var _binding: FragmentCarWarrantyRecordBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because `_binding` is null.
     */
    private val binding get() = _binding!!
    private val args: CarWarrantyRecordFragmentArgs by navArgs()

    private val parentModel: CarSecretaryViewModel by activityViewModels()
    /**
     * Starts empty and is only filled when `currentCarProfile` emits.
     */
    private var carNumber: String = ""
    /**
     * Created once per fragment instance, so it survives view recreation; the fragment itself
     * receives row callbacks.
     */
    private val adapter = CarWarrantyRecordItemListAdapter(this)

    override val model by viewModels<CarWarrantyRecordViewModel> {
        CarWarrantyRecordViewModel.Factory(secretaryRepository, tpiMiddleRepository, ioDispatcher)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCarWarrantyRecordBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold destroyed views.
        _binding = null
    }

    override fun initView() {
        super.initView()
        // The back arrow pops the navigation stack; if nothing can be popped, it falls back to the
        // activity's back handling.
        setToolbar(
            binding.toolbarCarSecretary,
            getString(R.string.car_warranty_record_title, carNumber),
            navigationIconClickListener = {
                if (!findNavController().navigateUp())
                    activity?.onBackPressed()
            },
            isShowCloseButton = false
        )
        val rvRecords = binding.rvRecords
        rvRecords.layoutManager = LinearLayoutManager(requireContext())
        rvRecords.adapter = adapter
        // Triggers loading for the car from the navigation arguments; results arrive through
        // `model.list`.
        model.getData(args.car)
    }

    override fun initObserves() {
        super.initObserves()
        // Shared at activity scope, so this profile is the one selected on the parent secretary
        // screens.
        parentModel.currentCarProfile.observe(viewLifecycleOwner) {
            carNumber = it.number
        }
        model.list.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        model.navigateToRepairItemsDetailAction.observeEvent(viewLifecycleOwner) {
            // The web page title uses the plate number from the arguments and sends a fixed
            // post-data value.
            val bundle = WebViewActivity.createArgs {
                url = it
                title = getString(R.string.car_warranty_record_title, args.car.licensePlateNumber)
                postData = "MAINTAIN_CARE"
            }
            findNavController().navigateWithAnim(R.id.action_car_warranty_record_to_web_view_activity, bundle)
        }

        model.navigateToVerifiedEngineNoAction.observeEvent(viewLifecycleOwner) {
            findNavController().navigateWithAnim(R.id.action_car_warranty_record_to_verifiedEngineNoFragment,
                bundleOf("car" to args.car))
        }
    }

    override fun onDrawerClick(item: CarWarrantyRecordItem, position: Int) {
        // Mutates the item in place rather than submitting a new list, so the explicit
        // notifyItemChanged is what makes that row rebind.
        item.isOpen = !item.isOpen
        binding.rvRecords.adapter?.notifyItemChanged(position)
    }

    /**
     * The two-argument call resolves to the imported extension with a fixed dialog tag, not back
     * to this one-argument member.
     */
    override fun showCustomerRequestDialog(text: String) = this.showCustomerRequestDialog(
        text,
        DIALOG_TAG_CUSTOMER_REQUEST
    )
    override fun onButtonViewDetailClick(item: CarWarrantyRecordItem) = model.navigateToRepairItems(item)

    companion object {
        private const val DIALOG_TAG_CUSTOMER_REQUEST = "dialog_tag_customer_request"
    }
}
