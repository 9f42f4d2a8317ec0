/*
 * Lets the user choose one charging coupon from the view model's valid coupon list and then commit
 * that choice. Taps in the list only change a candidate coupon in the activity-scoped
 * ChargingViewModel. The confirm button copies the candidate into the selected coupon and leaves
 * the screen, so backing out without confirming keeps the earlier selection. The list arrives
 * through the validCouponList observer, which fetchCouponList feeds, and each delivery swaps
 * between the empty-state view and the list with its confirm bar.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.adapter.CouponAdapterV2
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingCouponBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

class ChargingCouponFragment : BaseFragment() {
    private var _binding: FragmentChargingCouponBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that span throws on
     * the null check.
     */
    private val binding: FragmentChargingCouponBinding
        get() = _binding!!
    /**
     * Scoped to the activity, so the candidate and selected coupon outlive this fragment and are
     * shared with any other screen of the same activity.
     */
    override val model: ChargingViewModel by activityViewModels {
        ChargingViewModel.Factory(
            chargingRepository,
            pointRepository,
            paymentRepository,
            chargingProcessRepository,
            ioDispatcher
        )
    }
    /**
     * Built in initView; until then the null-safe calls in the observer do nothing.
     */
    private var couponAdapter: CouponAdapterV2? = null

    companion object {
        const val KEY_CHARGING_STATION_LOCATION_ID = "KEY_CHARGING_STATION_LOCATION_ID"
        const val DIALOG_TAG_COUPON = "dialog_tag_coupon"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChargingCouponBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point the binding getter throws, so observers tied to viewLifecycleOwner must
        // stop before it, which LiveData does.
        _binding = null
    }

    override fun initView() {
        super.initView()
        setToolbar(
            binding.toolbarLayout,
            getString(R.string.charging_coupon_title),
            isShowCloseButton = false,
        )

        // The screen opens with the confirmed coupon, or none, as the candidate, so a tap left
        // unconfirmed on an earlier visit is not committed by this visit's confirm.
        model.updateCandidateCoupon(model.selectedCoupon.value)
        couponAdapter = CouponAdapterV2().apply {
            // Selecting an item only moves the candidate; nothing is committed until confirm.
            ocsListener = {
                model.updateCandidateCoupon(it)
            }
            // A null rule text is shown as an empty dialog body rather than skipped.
            osrListener = {
                showTermDialog(it.orEmpty())
            }
        }
        binding.apply {
            couponRecyclerview.apply {
                val manager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                layoutManager = manager
                isNestedScrollingEnabled = false
                adapter = couponAdapter
            }
            bottomBtnLayout.confirmBtn.let { btn ->
                btn.isEnabled = true
                btn.text = getString(R.string.charging_common_confirm)
                btn.setOnClick {
                    model.updateSelectedCoupon()
                    navigateUp()
                }
            }
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.apply {
            // Because the view model is activity-scoped, a list loaded on an earlier visit is
            // delivered again as soon as this observer starts.
            validCouponList.observe(viewLifecycleOwner) {
                if (it.isNullOrEmpty()) {
                    binding.llNoCoupon.visibility = View.VISIBLE
                    binding.bottomBtnLayout.root.visibility = View.GONE
                } else {
                    couponAdapter?.updateData(it)
                    binding.llNoCoupon.visibility = View.GONE
                    binding.bottomBtnLayout.root.visibility = View.VISIBLE
                    selectedCoupon.value?.let { coupon ->
                        // Mark the last list entry matching the currently selected coupon
                        val position = it.indexOfLast { item ->
                            item.couponId == coupon.couponId
                        }
                        couponAdapter?.setCheckPosition(position)
                        // Each list delivery resets the candidate to the committed coupon, so a
                        // tap made before a refresh arrives is dropped.
                        model.updateCandidateCoupon(selectedCoupon.value)
                    }
                }
            }
            fetchCouponList()
        }
    }

    private fun showTermDialog(content: String) {
        val dialog = NoButtonDialog(
            getString(R.string.charging_coupon_rule_title),
            JustTextFragment(content)
        )
        dialog.show(childFragmentManager, "dialog_tag_show_term")
    }
}
