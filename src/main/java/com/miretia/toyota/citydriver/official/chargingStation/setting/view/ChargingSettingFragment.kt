/*
 * Shows the charging settings screen and routes each settings row to its own screen, dialog or
 * view-model call. The ChargingSettingViewModel is shared through the host activity, and each
 * onResume asks it to fetch the settings again. The customerData observer then writes
 * isUsePointToPay into the point switch and reports the setting as loaded. Moving the switch by
 * hand sends the new value back through updatePointSetting. The customer-service row asks the view
 * model for a URL, which comes back as an event and is opened in a new activity.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerData
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.ChargingInvoiceActivity
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.ChargingInvoiceArgument
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel.ChargingSettingViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingSettingBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import timber.log.Timber

class ChargingSettingFragment : BaseFragment() {
  /**
   * Scoped to the host activity, so other fragments of that activity get the same instance; the
   * factory runs only when no instance exists yet.
   */
  override val model by activityViewModels<ChargingSettingViewModel> {
    ChargingSettingViewModel.Factory(
      RepositoryDelegate.chargingRepository,
      DispatchersDelegate.ioDispatcher
    )
  }

  /**
   * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view after
   * teardown; every use goes through ?. and does nothing once it is null.
   */
  private var binding: FragmentChargingSettingBinding? = null

  /**
   * True only while the customerData observer writes a loaded value into the switch.
   */
  private var isApplyingLoadedData = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentChargingSettingBinding.inflate(inflater)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including return from activities started here, so customerData is
    // loaded again each time.
    model.fetchSetting()
  }

  override fun initView() {
    super.initView()
    binding?.apply {
      toolbarLayout.apply {
        setToolbar(
          this,
          getString(R.string.charging_setting_title),
          navigationIconClickListener = { navigateUp() },
          isShowCloseButton = false
        )
      }

      invoiceTypeLayout.setOnClick {
        // Nothing happens until customerData has a value. The copy keeps only non-null car numbers
        // from carInfo; for example, two cars with numbers and one without give a list of two.
        model.customerData.value?.let {
          val customerData = CustomerData(
            it.accountId,
            it.email,
            it.carInfo?.mapNotNull { data ->
              data.carNumber
            },
            it.creditCard,
            it.invoice,
            it.isUsePointToPay
          )
          val intent = Intent(activity, ChargingInvoiceActivity::class.java)
          val argument = ChargingInvoiceArgument(customerData.toJson())
          intent.putExtras(argument.toBundle())
          startActivity(intent)
        }
      }

      paymentCardSettingLayout.setOnClick {
        // Card management opens only when the host is ChargingSettingActivity; any other host just
        // logs an error.
        requireActivity().also {
          if (it is ChargingSettingActivity) {
            it.toManageCardActivity()
          } else Timber.e("fail to launch card management")
        }
      }

      autoChargeSettingLayout.setOnClick {
        // Plain let rather than ?.let, so redirect runs even when the host intent has no extras
        // and then gets null.
        activity?.intent?.extras.let {
          redirect(
            R.id.action_charging_setting_fragment_to_charging_auto_charge_setting_activity,
            it
          )
        }
      }

      couponSettingLayout.setOnClick {
        redirect(R.id.action_charging_setting_fragment_to_charging_coupon_setting_fragment)
      }

      contactCustomerServiceLayout.setOnClick {
        // The result arrives through the customerServiceUrl observer in initObserves.
        model.contactCustomerService()
      }

      discountWithPointSwitch.setOnCheckedChangeListener { _, isChecked ->
        if (isApplyingLoadedData) return@setOnCheckedChangeListener
        Timber.d("set switch to $isChecked")
        model.updatePointSetting(isChecked)

      }

      // Both the info icon and the subscript open the same dialog.
      discountWithPointInfo.setOnClick { showDiscountWithPointInfoDialog() }
      discountWithPointSubscript.setOnClick { showDiscountWithPointInfoDialog() }
    }
  }

  private fun showDiscountWithPointInfoDialog() {
    val dialog = NoButtonDialog(
      getString(R.string.charging_setting_discount_with_point_info_title),
      JustTextFragment(
        getString(R.string.charging_setting_discount_with_point_info_message)
      )
    )
    dialog.show(childFragmentManager, DIALOG_TAG_DISCOUNT_WITH_POINT_INFO)
  }

  override fun initObserves() {
    super.initObserves()
    model.apply {

      customerData.observe(viewLifecycleOwner) {
        // Assigning isChecked also fires the switch listener set in initView when the value
        // changes; the flag keeps loaded data from calling updatePointSetting.
        isApplyingLoadedData = true
        binding?.discountWithPointSwitch?.isChecked = it.isUsePointToPay
        isApplyingLoadedData = false
        // Reported after every customerData emission, including refetches after the first one.
        updateSettingLoaded(true)
      }

      // Each URL delivered here opens in a new activity through an ACTION_VIEW intent.
      customerServiceUrl.observe(viewLifecycleOwner, ConsumableEventObserver { url ->
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
      })
    }
  }

  companion object {
    private const val DIALOG_TAG_DISCOUNT_WITH_POINT_INFO = "DialogTagDiscountWithPointInfo"
  }
}
