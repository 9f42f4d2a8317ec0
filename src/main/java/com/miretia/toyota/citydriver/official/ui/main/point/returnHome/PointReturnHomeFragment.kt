/*
 * Loads the bound cars through the model once per view and splits the query result by item type
 * into three adapters. Each section shows only when its list is not empty. The selection and the
 * agreement box are held in the model, whose submittable value enables the confirm button. Confirm
 * shows a summary dialog and calls submit from its right button. The query and assign outcomes
 * come back as events and are shown in message dialogs; the close variants finish the activity
 * when dismissed.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.hotaiandroidappsharelib.model.AssignPointResult
import com.miretia.hotaiandroidappsharelib.model.QueryPointResult
import com.miretia.hotaiandroidappsharelib.model.ReturnableItem
import com.miretia.hotaiandroidappsharelib.model.ReturnedItem
import com.miretia.hotaiandroidappsharelib.model.UnableToReturnItem
import com.miretia.hotaiandroidappsharelib.model.UnableToReturnReason
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPointReturnHomeBinding
import com.miretia.toyota.citydriver.official.decimalFormat
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.PointReturnHomeAgreementDescriptionFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.PointReturnHomeConfirmFragment

/**
 * The return-home screen of PointReturnHomeActivity: the member's bound cars in three lists (whose
 * points can return home, which already did, which cannot and why). The member picks cars, agrees
 * to the terms and confirms; the chosen cars' points then move to the member's account.
 */
class PointReturnHomeFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the selection and agreement state outlive a re-created view but
     * not the fragment itself.
     */
    override val model: PointReturnHomeViewModel by viewModels {
        PointReturnHomeViewModelFactory(carAuthorizeRepository, pointRepository, oauthRepository, ioDispatcher)
    }

    private var _binding: FragmentPointReturnHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * A tap flips the car's selection; the model keeps the chosen cars.
     */
    private val returnableAdapter = ReturnableListAdapter { item, position ->
        item.isSelected = !item.isSelected
        // The item's flag is changed in place before the model receives it, so the model reads the
        // new isSelected value.
        model.setSelectedReturnable(item)
        // Only the item's flag changed, not the list, so the row is redrawn by its position rather
        // than by a new submitList.
        binding.listReturnable.adapter?.notifyItemChanged(position)
    }

    private val returnedAdapter = ReturnedListAdapter()

    /**
     * A tap shows a dialog titled by the car's reason, with its plate number as the message. The
     * row position is not used.
     */
    private val unReturnableAdapter = UnReturnableListAdapter { item, _ ->
        showMessageDialog(getString(reasonTitle(item.reason)), item.licensePlateNumber)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPointReturnHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        with(binding) {
            listReturnable.layoutManager = LinearLayoutManager(requireContext())
            listReturnable.adapter = returnableAdapter
            listReturned.layoutManager = LinearLayoutManager(requireContext())
            listReturned.adapter = returnedAdapter
            listUnReturnable.layoutManager = LinearLayoutManager(requireContext())
            listUnReturnable.adapter = unReturnableAdapter
            // Every change of the box is forwarded to the model at once; the view's state is not
            // read again later.
            cbAgreement.setOnCheckedChangeListener { _, isChecked -> model.setAgreementConfirm(isChecked) }
            tvAgreement.setOnClickListener {
                // The terms dialog takes its title from the link's own text.
                NoButtonDialog(
                    title = tvAgreement.text.toString(),
                    fragment = PointReturnHomeAgreementDescriptionFragment.newInstance()
                ).show(childFragmentManager, DIALOG_TAG_AGREEMENT)
            }
            btnConfirm.setOnClickListener { showConfirmDialog() }
            // Starts CarAddActivity as a separate screen; no result is read back here.
            btnBind.setOnClickListener { startActivity(Intent(requireContext(), CarAddActivity::class.java)) }
        }
        // Loaded once a view; after a return home the model reloads the lists itself.
        model.updateList()
    }

    override fun initObserves() {
        super.initObserves()
        // The overlay follows each loading event and covers the lists while a query runs.
        model.listLoading.observeEvent(viewLifecycleOwner) { isLoading ->
            binding.layoutLoading.isVisible = isLoading
        }
        model.submittable.observe(viewLifecycleOwner) { binding.btnConfirm.isEnabled = it }
        // FailAndClose shows the message with an empty title and finishes the activity once the
        // dialog is dismissed.
        model.queryResult.observeEvent(viewLifecycleOwner) { result ->
            when (result) {
                is QueryPointResult.Success -> showCars(result)
                is QueryPointResult.Fail -> showErrorDialog(result.message)
                is QueryPointResult.FailAndClose -> showMessageDialog("", result.message, closeAfter = true)
            }
        }
        // The success text combines the formatted point count with the profile's account. When
        // memberProfile is not loaded, the account falls back to an empty string.
        model.assignResult.observeEvent(viewLifecycleOwner) { result ->
            when (result) {
                is AssignPointResult.Success -> showMessageDialog(
                    getString(R.string.point_return_home_title),
                    getString(
                        R.string.point_return_home_success,
                        result.point.decimalFormat(),
                        model.memberProfile?.account.orEmpty()
                    )
                )
                is AssignPointResult.Fail -> showErrorDialog(result.message)
                is AssignPointResult.FailAndClose -> showMessageDialog("", result.message, closeAfter = true)
            }
        }
    }

    /**
     * Example: two ReturnableItem and one ReturnedItem show the has-car layout, the bottom bar,
     * and the returnable and returned sections. The empty and un-returnable sections stay hidden.
     * The bottom bar needs at least one returnable car.
     */
    private fun showCars(result: QueryPointResult.Success) {
        val returnable = result.bindCars.filterIsInstance<ReturnableItem>()
        val returned = result.bindCars.filterIsInstance<ReturnedItem>()
        val unReturnable = result.bindCars.filterIsInstance<UnableToReturnItem>()
        with(binding) {
            layoutEmpty.root.isVisible = result.bindCars.isEmpty()
            layoutHasCar.isVisible = result.bindCars.isNotEmpty()
            layoutBot.isVisible = returnable.isNotEmpty()
            layoutReturnable.isVisible = returnable.isNotEmpty()
            layoutReturned.isVisible = returned.isNotEmpty()
            layoutUnReturnable.isVisible = unReturnable.isNotEmpty()
        }
        returnableAdapter.submitList(returnable)
        returnedAdapter.submitList(returned)
        unReturnableAdapter.submitList(unReturnable)
    }

    private fun showConfirmDialog() {
        // The dialog lists the selected plates one per line and sums their miretiaPoint. For
        // example, cars with 100 and 250 points show 350.
        val cars = model.selectedReturnableList
        TwoButtonDialog(
            title = getString(R.string.point_return_home_title),
            fragment = PointReturnHomeConfirmFragment.newInstance(
                cars.joinToString("\n") { it.licensePlateNumber },
                cars.sumOf { it.miretiaPoint }
            ),
            leftButtonText = getString(R.string.cancel),
            rightButtonText = getString(R.string.confirm),
            rightButtonClickCallback = {
                it?.dismiss()
                model.submit()
            }
        ).show(childFragmentManager, DIALOG_TAG_CONFIRM)
    }

    /**
     * All message dialogs share one tag. With closeAfter set, dismissing the dialog finishes the
     * host activity.
     */
    private fun showMessageDialog(title: String, message: String, closeAfter: Boolean = false) {
        NoButtonDialog(
            title = title,
            fragment = JustTextFragment(message),
            onDismissCallback = {
                if (closeAfter) activity?.finish()
            }
        ).show(childFragmentManager, DIALOG_TAG_MESSAGE)
    }

    /**
     * The when has no else and still covers every reason, so adding a new reason will not compile
     * until it is mapped here.
     */
    private fun reasonTitle(reason: UnableToReturnReason) = when (reason) {
        UnableToReturnReason.NoData -> R.string.point_return_home_dialog_not_find_title
        UnableToReturnReason.MissingMatch -> R.string.point_return_home_dialog_missing_match_title
        UnableToReturnReason.ZeroPoint -> R.string.point_return_home_dialog_zero_point_title
        is UnableToReturnReason.Unexpected -> R.string.point_return_home_dialog_unexpected_error_title
    }

    override fun onDestroyView() {
        // This must run before _binding is set to null, because reading binding afterward throws.
        binding.listReturned.adapter = null
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val DIALOG_TAG_AGREEMENT = "dialog_tag_agreement"
        private const val DIALOG_TAG_CONFIRM = "dialog_tag_confirm"
        private const val DIALOG_TAG_MESSAGE = "dialog_tag_message"
    }
}
