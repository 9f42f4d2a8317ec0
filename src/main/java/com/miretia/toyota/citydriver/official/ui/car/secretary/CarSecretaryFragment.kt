/*
 * Drives the car-secretary screen from an activity-scoped CarSecretaryViewModel. initView wires
 * the car spinner, progress buttons and cards, then asks the model to load the user's cars. The
 * myCars observer fills the spinner and makes the favorite or first car current. The currentCar
 * observer shows that car's plate and model and loads its coupons. The model's status decides
 * which maintenance panels showStatus reveals. Card taps go to the model and return as navigation
 * events that open the matching page. A reservation starts only when a car is selected, through a
 * delegate created together with the fragment.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarSecretaryBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.adapter.StringSpinnerAdapter
import com.miretia.toyota.citydriver.official.ui.car.reserve.ReserveMaintenanceLaunchDelegate
import com.miretia.toyota.citydriver.official.ui.car.reserve.showAppointmentSuccessfulDialog
import com.miretia.toyota.citydriver.official.ui.car.secretary.coupon.CouponAdapter
import com.miretia.toyota.citydriver.official.ui.car.secretary.coupon.CouponContainerActivity
import com.miretia.toyota.citydriver.official.ui.car.secretary.coupon.CouponItem
import com.miretia.toyota.citydriver.official.ui.car.secretary.painting.SheetMetalPaintingPicInfoFragment
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The car-secretary hub: the selected car's maintenance or sheet-metal/paint progress, its next
 * maintenance suggestion and reservation, and the cards that open its profile, repair
 * suggestions, part-change records, warranty records, loan, coupons, bound accounts, the car-life
 * page and the one-car-one-tree page.
 */
class CarSecretaryFragment : BaseFragment() {
    companion object {
        private const val DIALOG_TAG_CUSTOMER_REQUEST = "dialog_tag_customer_request"
        private const val DIALOG_TAG_MAINTENANCE_REMINDER = "dialog_tag_maintenance_reminder"
        private const val DIALOG_TAG_LOAN_AGREEMENT = "dialog_tag_loan_agreement"
        private const val DIALOG_TAG_PAINTING_PIC_INFO = "dialog_tag_painting_pic_info"
        /**
         * Base address of the car-life page. The ssoTokenLiveData observer appends the token to it
         * as the only query parameter.
         */
        private const val URL_CAR_LIFE = "https://carlife.example/sso"
        /**
         * Base address of the one-car-one-tree page. getOneCarOneTreeUrl appends the plate and the
         * encoded id to it as query parameters.
         */
        private const val URL_ONE_CAR_ONE_TREE = "https://onetree.example/"
    }

    private var _binding: FragmentCarSecretaryBinding? = null
    /**
     * This is usable only while the view exists, because onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!

    /**
     * The model is scoped to the activity, so pages in the same activity that request it share the
     * selected car and loaded data. The factory runs only when the activity has no instance yet.
     */
    override val model: CarSecretaryViewModel by activityViewModels {
        CarSecretaryViewModel.Factory(memberRepository, carAuthorizeRepository, secretaryRepository, oauthRepository, ioDispatcher)
    }

    /**
     * This is created in initView because it needs the spinner's context, and it is null before
     * then. The myCars observer fills it with plate strings.
     */
    private var spinnerAdapter: StringSpinnerAdapter? = null

    /**
     * A tapped coupon opens the coupon page with every coupon of its type, as openCoupon builds
     * it.
     */
    private val couponAdapter = CouponAdapter(object : CouponAdapter.CouponViewHolder.ItemActionCallback {
        override fun onItemClick(item: CouponItem) = openCoupon(item)
    })

    // Registered while the fragment is created, as the delegate requires.
    private val reserveMaintenanceLaunchDelegate = ReserveMaintenanceLaunchDelegate(this) {
        showAppointmentSuccessfulDialog(this, it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCarSecretaryBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        // The back arrow first navigates up inside this fragment's graph. When there is nothing
        // left to pop, it falls back to the activity's back handling.
        setToolbar(
            binding.toolbarCarSecretary,
            getString(R.string.car_secretary_title),
            navigationIconClickListener = {
                if (!findNavController().navigateUp()) activity?.onBackPressed()
            },
            isShowCloseButton = false
        )

        with(binding.layoutCarPanel) {
            spinnerAdapter = StringSpinnerAdapter(spinnerCar.context, SpinnerSelectionPredicate(spinnerCar))
            spinnerCar.adapter = spinnerAdapter
            spinnerCar.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The spinner's items are plate strings, so the chosen row is turned back into
                    // a plate for the model to look up.
                    model.setCurrentCar(spinnerCar.getItemAtPosition(position).toString())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    model.setCurrentCar(null)
                }
            }
            // Tapping anywhere on the favorite-selector row opens the spinner's dropdown.
            layoutFavoriteSelector.setOnClickListener { spinnerCar.performClick() }
        }

        with(binding) {
            rvCoupon.layoutManager = LinearLayoutManager(requireContext())
            rvCoupon.adapter = couponAdapter

            btnRegularMaintenanceProgress.setOnClickListener { selectProgress(false) }
            btnSheetPaintProgress.setOnClickListener { selectProgress(true) }
            ivPaintingItemsInfo.setOnClickListener {
                NoButtonDialog(fragment = SheetMetalPaintingPicInfoFragment())
                    .show(childFragmentManager, DIALOG_TAG_PAINTING_PIC_INFO)
            }
            layoutCarMaintenanceSuggestion.layoutInfoTrigger.setOnClickListener {
                with(layoutCarMaintenanceSuggestion) {
                    // Each tap shows or hides the suggestion details.
                    layoutInfoContent.isVisible = !layoutInfoContent.isVisible
                }
            }
            tvContentContactNumber.setOnClickListener {
                val phone = tvContentContactNumber.text.toString().trim()
                // Dials the number currently shown, which showStatus fills for in-progress
                // statuses. An empty text leads to no call.
                if (phone.isNotEmpty()) (activity as BaseActivity).tryMakePhoneCall(phone)
            }

            btnReservation.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(
                    FirebaseAnalytics.EventName.Home.Home_Reservation_Btn.toString()
                )
                // The analytics event is logged even when no car is selected. launchReservation
                // then does nothing in that case.
                launchReservation()
            }
            layoutCarProfile.setOnClickListener { model.goToProfile() }
            layoutRepairSuggestions.setOnClickListener { model.goToRepairSuggestions() }
            layoutChangeRecord.setOnClickListener { model.goToChangeRecord() }
            // Ignored until a current car exists. The model then emits the car with the navigation
            // event.
            layoutWarrantyRecord.setOnClickListener { model.currentCar.value?.let { model.goToWarrantyRecord() } }
            layoutInstallmentLoan.setOnClickListener { model.goToLoan() }
            layoutCarLife.setOnClickListener { model.getCarLife() }
            layoutBindQuery.setOnClickListener {
                // Does nothing until a car is selected. Otherwise the plate is passed under the
                // key CAR_NUMBER.
                val car = model.currentCar.value ?: return@setOnClickListener
                findNavController().navigateWithAnim(
                    R.id.action_car_secretary_to_carBindQueryFragment,
                    bundleOf("CAR_NUMBER" to car.licensePlateNumber)
                )
            }
            layoutOneTree.setOnClickListener {
                val car = model.currentCar.value ?: return@setOnClickListener
                // The page receives the current plate and the stored hashOneID.
                openWebView(
                    WebViewActivity.createArgs(
                        CarSecretaryOneCarArgs(
                            this@CarSecretaryFragment,
                            car.licensePlateNumber,
                            ApiSharedPreferenceStore.getInstance().hashOneID
                        )
                    )
                )
            }
        }

        // Starts the load whose result the myCars observer turns into spinner items and the first
        // current car.
        model.loadMyCars()
    }

    override fun initObserves() {
        super.initObserves()

        model.myCars.observe(viewLifecycleOwner) { cars ->
            val plates = cars.map { it.licensePlateNumber }
            spinnerAdapter?.submit(plates)
            // The favorite car is preferred, then the first car. With an empty list the spinner
            // stays empty and no current car is set.
            val car = model.getFavoriteCar() ?: cars.firstOrNull() ?: return@observe
            // For example, plates [A, B] with favorite B select index 1 without animation, and B
            // is then set as current directly.
            binding.layoutCarPanel.spinnerCar.setSelection(plates.indexOf(car.licensePlateNumber), false)
            model.setCurrentCar(car.licensePlateNumber)
        }

        model.currentCar.observe(viewLifecycleOwner) { car ->
            binding.layoutCarPanel.tvCarNumber.text = car?.licensePlateNumber
            binding.layoutCarPanel.tvCarModel.text = car?.model
            // Coupons are fetched per car, so each new current car triggers a fetch. A null car
            // triggers none.
            if (car != null) model.getCoupon()
        }

        model.initViewCard.observe(viewLifecycleOwner) { card ->
            binding.layoutProgressSelector.isVisible = card != "C"
            binding.btnSheetPaintProgress.isSelected = card != "C"
            binding.btnRegularMaintenanceProgress.isSelected = card == "C"
        }

        model.showSheetMetalPaint.observe(viewLifecycleOwner) { showStatus(it) }

        model.needShowOneCarOneTree.observe(viewLifecycleOwner) {
            binding.layoutOneTree.isVisible = it
        }

        model.couponLiveData.observe(viewLifecycleOwner) { coupons ->
            binding.layoutOwnerPreferential.isVisible = coupons.isNotEmpty()
            // couponLiveData maps each coupon type to its list. The section shows when any type is
            // present, and the adapter gets all lists joined in map order.
            couponAdapter.submitList(coupons.values.flatten())
        }

        // Each navigation request from the model opens its page with the same enter animation
        // helper.
        model.navigateToProfileAction.observeEvent(viewLifecycleOwner) {
            findNavController().navigateWithAnim(R.id.action_car_secretary_to_car_profile)
        }
        model.navigateToRepairSuggestionsAction.observeEvent(viewLifecycleOwner) {
            findNavController().navigateWithAnim(R.id.action_car_secretary_to_car_repair_suggestions)
        }
        model.navigateToChangeRecord.observeEvent(viewLifecycleOwner) {
            findNavController().navigateWithAnim(R.id.action_car_secretary_to_car_change_record)
        }
        model.navigateToWarrantyRecord.observeEvent(viewLifecycleOwner) { car ->
            findNavController().navigateWithAnim(R.id.action_car_secretary_to_car_warranty_record, bundleOf("car" to car))
        }
        model.navigateToLoanAction.observeEvent(viewLifecycleOwner) { car ->
            findNavController().navigateWithAnim(R.id.action_car_secretary_to_car_loan, bundleOf("car" to car))
        }
        model.eventUnauthorizedLoanState.observeEvent(viewLifecycleOwner) {
            // This asks for consent to use the user's data for the loan page. The title falls back
            // to an empty plate when no car is current, and confirming closes the dialog and calls
            // agreeUseUserData.
            TwoButtonDialog(
                title = getString(R.string.car_loan_title, model.currentCar.value?.licensePlateNumber ?: ""),
                fragment = JustTextFragment(getString(R.string.car_loan_agree_use_user_data)),
                leftButtonText = getString(R.string.dialog_cancel),
                rightButtonText = getString(R.string.confirm),
                rightButtonClickCallback = {
                    it?.dismiss()
                    model.agreeUseUserData()
                }
            ).show(childFragmentManager, DIALOG_TAG_LOAN_AGREEMENT)
        }
        model.ssoTokenLiveData.observeEvent(viewLifecycleOwner) { token ->
            openWebView(
                WebViewActivity.createArgs(
                    CarSecretaryUrlArgs("$URL_CAR_LIFE?token=$token", binding.tCarLife.text.toString())
                )
            )
        }
    }

    private fun selectProgress(isSheetPaint: Boolean) {
        // Sets both buttons together so exactly one is selected, then tells the model which
        // progress to report.
        binding.btnSheetPaintProgress.isSelected = isSheetPaint
        binding.btnRegularMaintenanceProgress.isSelected = !isSheetPaint
        model.progressSelectorChange(isSheetPaint)
    }

    private fun showStatus(status: MaintenanceUiStatus?) = with(binding) {
        // Each status reveals its own panels. Loading shows only the progress bar. The three
        // maintenance stages and sheet-metal/paint show the status block, with painting items only
        // for sheet-metal/paint. NoAppointment and HaveAppointment show the suggestion card. Null
        // and Empty hide all of these.
        pbInfo.isVisible = status is MaintenanceUiStatus.Loading
        layoutStatusAndInfo.isVisible = status is MaintenanceUiStatus.WaitingForMaintenance ||
                status is MaintenanceUiStatus.UnderMaintenance ||
                status is MaintenanceUiStatus.WaitingToCheckout ||
                status is MaintenanceUiStatus.SheetMetalPaint
        layoutPaintingItems.isVisible = status is MaintenanceUiStatus.SheetMetalPaint
        layoutCarMaintenanceSuggestion.root.isVisible =
            status is MaintenanceUiStatus.NoAppointment || status is MaintenanceUiStatus.HaveAppointment
        tvAppointment.isVisible = status is MaintenanceUiStatus.HaveAppointment

        when (status) {
            is MaintenanceUiStatus.WaitingForMaintenance -> showMaintenanceData(R.string.car_secretary_status_waiting, status.data)
            is MaintenanceUiStatus.UnderMaintenance -> showMaintenanceData(R.string.car_secretary_status_under_maintenance, status.data)
            is MaintenanceUiStatus.WaitingToCheckout -> showMaintenanceData(R.string.car_secretary_status_waiting_to_checkout, status.data)
            is MaintenanceUiStatus.SheetMetalPaint -> {
                val data = status.data
                // Uses the work step from the data when present, otherwise a fixed
                // sheet-metal/paint text.
                tvMaintenanceStatus.text = data.workStep ?: getString(R.string.car_secretary_status_sheet_metal_paint)
                tvWorkOrderNumber.text = data.workNo
                tvPreDeliveryTime.text = data.deliveryTime
                tvContentCommissioner.text = data.serviceFactoryInfo
                tvContentContactNumber.text = data.serviceFactoryPhone
                tvSheetMetal.text = data.sheetMetal
                // Each stage icon is enabled only when its text is non-empty. For example, a null
                // or empty sprayPaint leaves the spray icon disabled.
                ivSheetMetal.isEnabled = !data.sheetMetal.isNullOrEmpty()
                tvSprayPaint.text = data.sprayPaint
                ivSprayPaint.isEnabled = !data.sprayPaint.isNullOrEmpty()
                tvAssemble.text = data.assemble
                ivAssemble.isEnabled = !data.assemble.isNullOrEmpty()
                tvPolishing.text = data.polishing
                ivPolishing.isEnabled = !data.polishing.isNullOrEmpty()
            }
            is MaintenanceUiStatus.HaveAppointment -> {
                tvMaintenanceStatus.text = getString(R.string.car_secretary_status_have_appointment)
                showMaintenanceInformation(status.info)
                // A null date leaves the appointment text empty. Otherwise the date is shown as
                // year/month/day separated by slashes.
                tvAppointment.text = status.date?.let { SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(it) }
            }
            is MaintenanceUiStatus.NoAppointment -> {
                tvMaintenanceStatus.text = getString(R.string.car_secretary_status_no_appointment)
                showMaintenanceInformation(status.info)
                val state = status.state
                // The warning icon and the reminder dialog both appear only for an expired
                // suggestion.
                layoutCarMaintenanceSuggestion.ivWarring.isVisible = state is NoAppointmentState.Expired
                if (state is NoAppointmentState.Expired) showMaintenanceReminder(state.message)
            }
            MaintenanceUiStatus.Empty -> tvMaintenanceStatus.text = getString(R.string.car_secretary_status_empty)
            else -> Unit
        }
    }

    /**
     * statusText is a string resource id. The commissioner line is not set directly here.
     */
    private fun showMaintenanceData(statusText: Int, data: MaintenanceData) = with(binding) {
        tvMaintenanceStatus.text = getString(statusText)
        tvWorkOrderNumber.text = data.workOrderNumber
        tvPreDeliveryTime.text = data.preDeliveryTime
        tvContentContactNumber.text = data.serviceFactoryPhone
        // CarSecretaryLayoutListener places the customer request once the text view has been laid
        // out. requestLayout forces that layout pass, so the listener runs even when the view's
        // size has not changed.
        tvContentCommissioner.viewTreeObserver.addOnGlobalLayoutListener(
            CarSecretaryLayoutListener(tvContentCommissioner, data.customerRequest, 2, this@CarSecretaryFragment)
        )
        tvContentCommissioner.requestLayout()
    }

    private fun showMaintenanceInformation(info: MaintenanceInformation) = with(binding.layoutCarMaintenanceSuggestion) {
        tvSuggestedDate.text = info.nextSuggestedDate
        tvRegularMaintenance.text = info.regularMaintenanceItems
        tvRegularMaintenanceDate.text = info.lastRegularMaintenanceDate
        tvRegularMaintenanceMileage.text = info.lastRegularMaintenanceMileage
        tvServicePoint.text = info.lastServicePoint
    }

    private fun showMaintenanceReminder(message: String) {
        // A reminder dialog already added under this tag stops another one from opening when the
        // status is emitted again.
        if (childFragmentManager.findFragmentByTag(DIALOG_TAG_MAINTENANCE_REMINDER) != null) return
        TwoButtonDialog(
            title = getString(R.string.car_secretary_maintenance_reminder_title),
            fragment = JustTextFragment(message),
            leftButtonText = getString(R.string.car_secretary_maintenance_reminder_later),
            leftButtonClickCallback = MaintenanceReminderDismissAction,
            rightButtonText = getString(R.string.car_reserve_maintain_reserve),
            rightButtonClickCallback = {
                it?.dismiss()
                launchReservation()
            }
        ).show(childFragmentManager, DIALOG_TAG_MAINTENANCE_REMINDER)
    }

    private fun launchReservation() {
        // Does nothing without a current car. On success, the delegate's callback shows the
        // appointment-successful dialog.
        val car: Car = model.currentCar.value ?: return
        reserveMaintenanceLaunchDelegate.launch(requireActivity(), car)
    }

    private fun openCoupon(item: CouponItem) {
        // Sends every coupon of the tapped item's type from the model's map. If that type is
        // missing from the map, only the tapped item is sent.
        val items = model.couponLiveData.value?.get(item.type) ?: mutableListOf(item)
        startActivity(Intent(requireContext(), CouponContainerActivity::class.java).apply {
            putExtra(CouponContainerActivity.BUNDLE_COUPON_TYPE_NAME, item.typeName)
            putExtra(CouponContainerActivity.BUNDLE_COUPON_TYPE, item.type)
            putExtra(CouponContainerActivity.BUNDLE_COUPON_TYPE_DE_EDT, item.duEdt)
            putExtra(CouponContainerActivity.BUNDLE_COUPON_TYPE_AMT, item.amt)
            // The list is copied into an ArrayList because this extra requires one, and the coupon
            // page reads it under the key "list".
            putParcelableArrayListExtra("list", ArrayList(items))
        })
    }

    private fun openWebView(args: Bundle) {
        // Every web page from this screen opens through the same graph action, with the page
        // described by args.
        findNavController().navigateWithAnim(R.id.action_car_secretary_to_web_view_activity, args)
    }

    /**
     * For example, plate ABC-1234 and id xyz give the base address followed by
     * ?carNo=ABC-1234&id=xyz.
     */
    fun getOneCarOneTreeUrl(plateNumber: String, encodedId: String): String =
        "${URL_ONE_CAR_ONE_TREE}?carNo=$plateNumber&id=$encodedId"
}
