/*
 * Shows the user's charging coupons in two tabs, valid and invalid, using one recycler view whose
 * adapter is swapped when the tab changes. Each list comes from an activity-scoped view model and
 * feeds its own adapter. Tab selection and new valid-list data both go through updateTabContent,
 * which shows either the list or an empty placeholder. The adapters must exist before the
 * observers deliver data, because the observers use safe calls and would otherwise drop the list
 * without any error.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.CouponSettingAdapterV2
import com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel.ChargingSettingViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingCouponSettingBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener

class ChargingCouponSettingFragment : BaseFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, so every use goes through a
     * safe call.
     */
    private var binding: FragmentChargingCouponSettingBinding? = null

    /**
     * Both adapters live for the whole view so their data survives tab switches, and only the
     * recycler view's adapter reference changes.
     */
    private var couponAdapter: CouponSettingAdapterV2? = null
    private var invalidCouponAdapter: CouponSettingAdapterV2? = null


    /**
     * The view model is scoped to the activity, so other fragments of that activity share the same
     * coupon lists. The factory builds it with the charging repository and the IO dispatcher.
     */
    override val model: ChargingSettingViewModel by activityViewModels {
        ChargingSettingViewModel.Factory(
            RepositoryDelegate.chargingRepository,
            DispatchersDelegate.ioDispatcher
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingCouponSettingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding a destroyed view hierarchy while it
        // sits on the back stack.
        binding = null
    }

    override fun initView() {
        super.initView()

        couponAdapter = CouponSettingAdapterV2().apply {
            // Both adapters pass the tapped coupon's text to the same terms dialog.
            osrListener = { content -> showTermDialog(content) }
        }

        invalidCouponAdapter = CouponSettingAdapterV2(isValid = false).apply {
            osrListener = { content ->
                showTermDialog(content)
            }
        }

        binding?.apply {
            toolbar.setNavigationOnClickListener { navigateUp() }
            toolbarTitle.text = getString(R.string.charging_coupon_setting_title)
            btnRedeem.setOnClick {
                redirect(R.id.action_charging_coupon_setting_fragment_to_charging_coupon_scanner_fragment)
            }

            couponRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                isNestedScrollingEnabled = false
                // The list starts on the valid adapter, which matches the first tab.
                adapter = couponAdapter
            }

            tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                // Only a real tab change refreshes the content, because reselecting the current
                // tab is ignored.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabContent()
                }
            })
        }

    }

    override fun initObserves() {
        super.initObserves()

        // After valid coupons arrive, the view is refreshed. For example, an empty list with the
        // first tab selected hides the list and shows the ic_charging_no_coupon placeholder.
        model.validCouponList.observe(viewLifecycleOwner) { couponList ->
            couponAdapter?.updateData(couponList)
            updateTabContent()

        }
        model.invalidCouponList.observe(viewLifecycleOwner) { invalidCouponList ->
            invalidCouponAdapter?.updateData(invalidCouponList)

        }
        // The fetch is requested only after both observers are attached.
        model.fetchCouponList()
    }

    // The first tab lists valid coupons, any other tab lists invalid ones.
    private fun updateTabContent() {
        binding?.apply {
            // If there is no tab at index 0, this check yields false and the invalid branch runs.
            if (tabLayout.getTabAt(0)?.isSelected == true) {
                // A null adapter counts as zero items, so the placeholder is shown instead.
                if ((couponAdapter?.itemCount ?: 0) > 0) {
                    couponRecyclerview.adapter = couponAdapter
                    couponRecyclerview.visibility = View.VISIBLE
                    llNoCoupon.visibility = View.GONE
                } else {
                    couponRecyclerview.visibility = View.GONE
                    llNoCoupon.visibility = View.VISIBLE
                    imageNoCoupon.setImageResource(R.drawable.ic_charging_no_coupon)
                }
            } else {
                if ((invalidCouponAdapter?.itemCount ?: 0) > 0) {
                    couponRecyclerview.adapter = invalidCouponAdapter
                    couponRecyclerview.visibility = View.VISIBLE
                    llNoCoupon.visibility = View.GONE
                } else {
                    couponRecyclerview.visibility = View.GONE
                    llNoCoupon.visibility = View.VISIBLE
                    // Each tab has its own placeholder image, so the empty state shows which list
                    // is empty.
                    imageNoCoupon.setImageResource(R.drawable.ic_charging_no_coupon_2)
                }
            }
        }

    }

    /**
     * Each call builds a new dialog with the rule title and shows it through the child fragment
     * manager under a fixed tag.
     */
    private fun showTermDialog(content: String) {
        val fragment = JustTextFragment(content)
        NoButtonDialog(getString(R.string.charging_coupon_rule_title), fragment).also {
            it.show(childFragmentManager, "dialog_tag_show_term")
        }
    }
}
