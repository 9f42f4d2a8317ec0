/*
 * Works as the parking automatic-charge settings screen inside ParkingInfoActivity, sharing one
 * activity-scoped ViewModelFramework with the host and with the screens it navigates to. initView
 * first reads the host intent's "GO_TO" extra and at once navigates to car selection or invoice
 * settings, or launches another activity; it then wires the row click listeners and the toolbar.
 * Activities started through parkingAutomaticChargeActivityLauncher end the flow: the callback
 * sets a result on the host and finishes it. The observers refresh the car and invoice labels, set
 * blnCar and blnCard in ApiSharedPreferenceStore when a selection was cleared, and hide the car
 * edit icon while a selected car has a parking record.
 */
package com.miretia.toyota.citydriver.official.ui.parking.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentParkingInfoSettingBinding
import com.miretia.toyota.citydriver.official.ui.main.creditCard.management.PayCreditCardManagementActivity
import com.miretia.toyota.citydriver.official.ui.parking.autocharge.ParkingAutomaticChargeActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.MapsBaseViewModelFactory
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.ViewModelFramework

class SettingFragment : BaseFragment(){

    /**
     * Scoped to the activity, so carUserInfo, records and originalUserLicenseNos are the same
     * instance seen by ParkingInfoActivity and by the fragments reached from here; the factory
     * runs only when the activity has no model yet.
     */
    override val model: ViewModelFramework by activityViewModels {
        MapsBaseViewModelFactory(
            tpiMiddleRepository,
            mochiCloudRepository,
            memberRepository,
            ioDispatcher
        )
    }

    companion object {
        /**
         * Bundle key under which the mochi user id is passed to the invoice settings and point
         * record screens.
         */
        val MOCHI_USER_ID = "MOCHI_USER_ID"
    }

    private lateinit var binding: FragmentParkingInfoSettingBinding

    /**
     * Wallet id captured when the credit-card row is clicked; the carUserInfoResult observer
     * compares the current walletId against it to detect a removed card.
     */
    private var originalWalletId : String? = null;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParkingInfoSettingBinding.inflate(inflater, container, false)
        // Hidden at creation because every branch of the GO_TO switch in initView navigates away
        // or launches another screen.
        binding.root.visibility = View.GONE
        return binding.root
    }

    override fun initView() {
        super.initView()

        // An absent or unrecognised GO_TO value falls to the else branch and opens invoice
        // settings.
        when(activity?.intent?.getStringExtra("GO_TO")) {
            "BindCar" -> {
                // Copies into a fresh list so a null licence list is sent as an empty "CARS" array
                // rather than a null extra.
                val carUserInfo = ArrayList<String>()
                if (null != model.carUserInfo?.userLicenseNos) {
                    carUserInfo.addAll(model.carUserInfo?.userLicenseNos!!)
                }
                // Stored before navigating so the observer can compare the old licence list with
                // the one present after car selection.
                model.originalUserLicenseNos = model.carUserInfo?.userLicenseNos
                val bundle = Bundle()
                bundle.putBoolean("FROM_PARKING_SETTING", true)
                bundle.putStringArrayList("CARS", carUserInfo)
                // The cast requires the host to be ParkingInfoActivity; its model's
                // mochiCloudCarUserInfo is serialized with toJson.
                bundle.putString("MOCHI_CLOUD_CAR_USER_INFO", (
                    (activity as ParkingInfoActivity).model.mochiCloudCarUserInfo).toJson())
                findNavController().navigate(R.id.action_settingFragment_to_carSelectionFragment, bundle)
            }
            "AddCarUser" -> {
                parkingAutomaticChargeActivityLauncher.launch(
                    Intent(
                        activity,
                        ParkingAutomaticChargeActivity::class.java
                    )
                )
                binding.root.visibility = View.GONE
            }
            "UpdCard" -> {
                // Uses the same launcher as AddCarUser, so returning from card management also
                // finishes the host activity.
                val intent = Intent(activity, PayCreditCardManagementActivity::class.java)
                intent.putExtra("FROM_PARKING_SETTING", true)
                parkingAutomaticChargeActivityLauncher.launch(intent)
            }
            else -> {
                val bundle = Bundle()
                bundle.putBoolean("FROM_PARKING_SETTING", true)
                if (null != model.carUserInfo) {
                    bundle.putString(MOCHI_USER_ID,
                        model.carUserInfo?.mochiUserId
                    )
                }
                findNavController().navigate(R.id.action_settingFragment_to_invoiceSettingFragment, bundle)
            }
        }

        // Sets RESULT_OK with the host's own launch intent at the start, so the caller gets OK
        // unless the launcher callback later replaces the result.
        requireActivity().setResult(Activity.RESULT_OK, requireActivity().intent)

        val instance = (activity as ParkingInfoActivity).apply {

            isInit = false
        }

        // Retitles the host toolbar and hides its card-setting and search actions while this flow
        // is shown.
        instance.toolbarParkingInfo.apply {
            toolbarTitle.text = instance.getString(R.string.parking_automatic_charge)
            cardSetting.visibility = View.GONE
            search.visibility = View.GONE
        }

        binding.clInvoiceType.setOnClickListener{
            val bundle = Bundle()
            bundle.putBoolean("FROM_PARKING_SETTING", true)
            findNavController().navigate(R.id.action_settingFragment_to_invoiceSettingFragment, bundle)
        }

        binding.clAreaPaymentRecord.setOnClickListener{
            val bundle = Bundle()
            bundle.putBoolean("FROM_PARKING_SETTING", true)
            if (null != model.carUserInfo) {
                bundle.putString(MOCHI_USER_ID,
                    model.carUserInfo?.mochiUserId
                )
            }
            findNavController().navigate(R.id.action_settingFragment_to_pointRecordFragment, bundle)
        }

        binding.clAreaCreditCards.setOnClickListener{
            // Captured before leaving so a later carUserInfoResult can tell whether the card was
            // unbound meanwhile.
            originalWalletId = model.carUserInfo?.walletId
            findNavController().navigate(R.id.action_settingFragment_to_payCreditCardManagementActivity2)
        }

        binding.clAreaCustomService.setOnClickListener(){
            val recipient = this.getString(R.string.mochi_email_address)
            val subject = this.getString(R.string.mochi_email_subject)
            val message = this.getString(R.string.mochi_email_message)


            // sendEmail does nothing when model.carUserInfo is null.
            sendEmail(
                recipient,
                subject,
                message
            )
        }

        val carUserInfo = ArrayList<String>()
        binding.clSelectedCars.setOnClickListener{

            var hasRecord = false

            // Stops at the first record whose plate is among the selected licences; for example,
            // selected ["ABC-1"] and a record with plate "ABC-1" gives hasRecord true, and the
            // click is ignored.
            for (parkingRecord in model.records){
                if ((model.carUserInfo != null)
                    && (model.carUserInfo!!.userLicenseNos != null)
                    && (model.carUserInfo!!.userLicenseNos!!.contains(parkingRecord.plateNumber))) {
                    hasRecord = true;
                    break;
                }
            }
            // 已選車輛有停車紀錄時不開啟選車
            if (hasRecord) {
                return@setOnClickListener
            }
            // When the licence list is null the click has no effect.
            if (null != model.carUserInfo?.userLicenseNos) {
                carUserInfo.addAll(model.carUserInfo?.userLicenseNos!!)
                model.originalUserLicenseNos = model.carUserInfo?.userLicenseNos
                val bundle = Bundle()
                bundle.putBoolean("FROM_PARKING_SETTING", true)
                bundle.putStringArrayList("CARS", carUserInfo)
                findNavController().navigate(R.id.action_settingFragment_to_carSelectionFragment, bundle)
            }
        }

    }

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as
     * registerForActivityResult requires; either branch finishes the host.
     */
    private val parkingAutomaticChargeActivityLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.run {
                val intent = Intent()
                // Only the presence of the IS_ADD_CAR_USER key matters, not its value; without it
                // the host returns OK with an empty intent.
                if (result.data?.extras?.containsKey("IS_ADD_CAR_USER") == true) {
                    intent.putExtra(
                        "SAVE_SUCCESS",
                        true
                    )
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            activity?.run {
                // Any non-OK code, including cancel, is passed through unchanged with an empty
                // intent.
                setResult(result.resultCode, Intent())
                finish()
            }
        }

    }

    /**
     * Builds a query URL from the user's mochiUserId and email, each escaped with Uri.encode,
     * appends mobile only when the stored value is non-null, and opens it with ACTION_VIEW.
     */
    private fun sendEmail(recipient: String, subject: String, message: String) {
        val sharedPreference = ApiSharedPreferenceStore.getInstance()
        if(model.carUserInfo != null) {
            var url = StringBuilder()
            url.append("https://contact.autopass.xyz?distributorId=YOUR_DISTRIBUTOR_ID&userId="
                    + Uri.encode(model.carUserInfo!!.mochiUserId)
                    + "&email="
                    + Uri.encode(model.carUserInfo!!.email)
                    )
            if (sharedPreference.mobile != null) {
                url.append(
                    "&mobile" +
                            "=" + Uri.encode(sharedPreference.mobile)
                )
            }
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
            startActivity(browserIntent)
        }


    }

    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.apply {

            // Reads model.carUserInfo on each emission rather than the emitted value.
            carUserInfoResult.observe(viewLifecycleOwner) {
                val sharedPreference = ApiSharedPreferenceStore.getInstance()
                val userLicenseNos = carUserInfo?.userLicenseNos

                if (model.originalUserLicenseNos != null) {
                    for(orignalNo in model.originalUserLicenseNos.orEmpty()) {
                        // blnCar becomes true only when there was at least one original licence
                        // and the new list is non-null and empty; for example, original ["A"] and
                        // new [] sets it, while new ["B"] leaves it unchanged.
                        if (userLicenseNos != null && !userLicenseNos.contains(orignalNo) && userLicenseNos.isEmpty()) {
                            sharedPreference.blnCar = true
                        }
                    }
                    for(no in userLicenseNos.orEmpty()) {
                        if (model.originalUserLicenseNos?.contains(no) == false) {
                        }
                    }

                }

                // Needs a saved id that differs from the current one and a current walletId that
                // is an empty string; a null walletId does not set blnCard, because isEmpty() ==
                // true is false for null.
                if ((originalWalletId != null) && (originalWalletId != carUserInfo?.walletId) && (carUserInfo?.walletId?.isEmpty() == true)){
                    sharedPreference.blnCard = true
                }

                val selectedCar = mutableListOf<String>()

                if (carUserInfo != null) {
                    selectedCar.addAll(carUserInfo?.userLicenseNos!!)
                    // An empty list shows the not-set text; otherwise the plates are joined with
                    // commas, so ["A","B"] shows "A,B".
                    binding?.tvValueSelectedCars?.text =
                        if (selectedCar.isEmpty()) getString(R.string.not_setting_yet) else selectedCar.joinToString(",")
                    // b2b and carrier_member both show the sent-to-email text,
                    // carrier_mobile_barcode shows the mobile-carrier text, and null or any other
                    // type shows not-set.
                    binding?.tvValueInvoiceType?.text = when (carUserInfo?.receipt?.type) {
                        null -> getString(R.string.not_setting_yet)
                        "b2b" -> getString(R.string.sent_to_email)
                        "carrier_member" ->getString(R.string.sent_to_email)
                        "carrier_mobile_barcode" -> getString(R.string.save_to_mobile_carrier)
                        else -> getString(R.string.not_setting_yet)
                    }
                }

            }

            // Mirrors the guard on clSelectedCars: the first record whose plate matches a selected
            // licence hides the icon and returns early; no match, including an empty record list,
            // leaves it visible.
            parkingRecords.observeEvent(viewLifecycleOwner){ records ->
                binding.imgEditCars.apply {
                    for (record in records){
                        if (model.carUserInfo != null
                            && model.carUserInfo!!.userLicenseNos != null
                            && model.carUserInfo!!.userLicenseNos!!.contains(record.plateNumber)
                            ) {
                            visibility =  View.GONE
                            return@observeEvent
                        }
                    }
                    visibility =  View.VISIBLE
                }
            }

        }
    }
}
