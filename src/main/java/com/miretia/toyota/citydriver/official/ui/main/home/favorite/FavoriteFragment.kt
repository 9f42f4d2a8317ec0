/*
 * Shows the home screen's favourite-car panel: a spinner of the user's licence plates, the
 * selected car's plate and model, and three service tiles, or a no-car layout when the user has no
 * cars. The activity-scoped HomeViewModel supplies the car list and the current car. Picking a
 * plate in the spinner calls setCurrentCar, and the currentCar observer then repaints the panel.
 * Tile taps and pending reservation requests, from a notification flag in shared preferences or a
 * reserve link held by the application, go through CarReserveRecordViewModel, whose one-shot
 * events are observed here and turned into navigation or a reservation launch. updateSpinnerList
 * changes nothing in the spinner until setupSpinner has filled the spinner and adapter fields.
 */
package com.miretia.toyota.citydriver.official.ui.main.home.favorite

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.FragmentFavoriteBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewFavoriteCarServiceBinding
import com.miretia.toyota.citydriver.official.getCarOwnerDiscountWebUrl
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.adapter.StringSpinnerAdapter
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddBaseFragment
import com.miretia.toyota.citydriver.official.ui.car.reserve.ReserveMaintenanceLaunchDelegate
import com.miretia.toyota.citydriver.official.ui.car.reserve.showAppointmentSuccessfulDialog
import com.miretia.toyota.citydriver.official.ui.car.secretary.CarReserveRecordViewModel
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.home.HomeViewModel
import com.miretia.toyota.citydriver.official.ui.main.home.HomeViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import timber.log.Timber

class FavoriteFragment : CarAddBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read while no
     * view exists.
     */
    private var _binding: FragmentFavoriteBinding? = null
    private val binding get() = _binding!!
    private var spinnerAdapter: StringSpinnerAdapter? = null
    private var spinnerCar: Spinner? = null
    /**
     * Holds the delayed reserve-link launch so that repeated car-list updates do not start a
     * second one while it is still pending.
     */
    private var reserveLinkJob: Job? = null

    /**
     * Scoped to the activity, so the car list and current car are shared with other fragments of
     * the same activity rather than rebuilt per fragment.
     */
    override val model: HomeViewModel by activityViewModels {
        HomeViewModelFactory(
            apiSharedStore,
            pointRepository,
            carAuthorizeRepository,
            tpiMiddleRepository,
            oauthRepository,
            ioDispatcher
        )
    }

    private val reserveRecordModel: CarReserveRecordViewModel by activityViewModels {
        CarReserveRecordViewModel.Factory(secretaryRepository, ioDispatcher)
    }

    // Registered while the fragment is created, as the delegate requires: the reservation pages.
    private val reserveMaintenanceLaunchDelegate = ReserveMaintenanceLaunchDelegate(this) {
        // Runs when a launched reservation flow reports a result, and shows the success dialog for
        // it.
        showAppointmentSuccessfulDialog(this, it)
    }

    /**
     * Null until setupSpinner has stored the spinner. Otherwise it is the text of the selected
     * plate, which onReserveSelect looks up with findCar.
     */
    private val currentSelectedCarNumber: String?
        get() = if (spinnerCar == null) null else spinnerCar!!.selectedItem.toString()

    /**
     * Looks up the controller of the activity's main container, not a nested one, so the cast
     * fails if this fragment sits in another activity.
     */
    private val navController: NavController
        get() = Navigation.findNavController(
            activity as MainActivity,
            R.id.fragmentContainerView
        )

    private val tvCarNumber: TextView
        get() = binding.layoutCarPanel.tvCarNumber

    private val tvCarModel: TextView
        get() = binding.layoutCarPanel.tvCarModel

    private val listAdapter =
        object : BaseItemListAdapter<FavoriteCarServiceItem>() {
            override fun createViewHolder(
                viewType: Int,
                parent: ViewGroup,
                layoutInflater: LayoutInflater
            ): BaseItemViewHolder<FavoriteCarServiceItem> {
                return ItemViewHolder(
                    ItemViewFavoriteCarServiceBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                ) {
                    // Each tile either raises an event on the reserve-record model, which
                    // initObserves turns into navigation, or opens a web page directly.
                    when (it.service) {
                        FavoriteCarService.CAR_SECRETARY -> {
                            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Secretary_Btn.toString())
                            reserveRecordModel.navigateToCarSecretary()

                        }
                        FavoriteCarService.MAKE_AN_APPOINTMENT -> {
                            onReserveSelect()
                        }
                        FavoriteCarService.CAR_OWNER_FAVORABLE -> {
                            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Coupon_Btn.toString())
                            val bundle = WebViewActivity.createArgs {
                                // The discount page is keyed on the plate now shown in the panel,
                                // which the currentCar observer writes.
                                url = getCarOwnerDiscountWebUrl(tvCarNumber.text.toString())
                                title = getString(R.string.car_secretary_owner_preferential)
                            }
                            navController.navigateWithAnim(R.id.action_main_to_webViewActivity, bundle)
                        }
                    }
                }
            }
        }

    /**
     * Does nothing when the spinner is not set up or the selected plate matches no car in the
     * model. Otherwise the model decides whether the reservation or the record page opens.
     */
    fun onReserveSelect() {
        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_Reservation_Btn.toString())

        currentSelectedCarNumber?.let { currentCar ->
            model.findCar(currentCar)?.let { car ->
                reserveRecordModel.navigateToCarReserveOrRecord(car)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleDeeplinkDestination()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onUpdateInfoSuccess() {
        // launchWhenResumed suspends until the fragment is resumed. The added 200 ms delay gives
        // the screen time to settle before the snackbar appears.
        lifecycleScope.launchWhenResumed {
            delay(200)
            showMsgSnackBar(getString(R.string.car_add_succeed_update))
        }

    }

    override fun initView() {
        super.initView()
        // set adapter
        binding.recyclerView.adapter = listAdapter
        // The tiles come from the fixed companion list, so their order on screen follows that
        // list.
        listAdapter.submitList(items)
        // ui
        setupSpinner(
            binding.layoutCarPanel.spinnerCar,
            binding.layoutCarPanel.layoutFavoriteSelector
        )
        // btn
        binding.layoutBtnAdd.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Secretary_AddCar_Btn.toString())
            navigateToCarAdd()
        }
        binding.layoutCarPanel.layoutMamageFavoriteCar.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_CarInfo_Btn.toString())
            navigateToCarManage()
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.cars.observe(viewLifecycleOwner) { carList ->
            if (carList.isEmpty()) {
                // once check
                if (apiSharedStore.needShowNoCarFlag) {
                    apiSharedStore.needShowNoCarFlag = false
                    showNoCarDialog()
                }
                binding.layoutNoCar.visibility = View.VISIBLE
                binding.layoutHasCar.visibility = View.GONE
                // The stored favourite plate is cleared because no car is left to point at.
                apiSharedStore.favoriteCarNumber = ""
            } else {
                updateSpinnerList(carList)
                binding.layoutNoCar.visibility = View.GONE
                binding.layoutHasCar.visibility = View.VISIBLE
            }
            // This runs on every car-list update, so a reservation request stored by a
            // notification is served once the list containing that car has loaded.
            checkReservationRecord()
        }
        model.currentCar.observe(viewLifecycleOwner) { car ->
            Timber.d("car: $car")
            tvCarNumber.text = car?.licensePlateNumber
            tvCarModel.text = car?.model
        }
        // The car tiles' actions: the secretary hub, or the reservation pages (they open on the
        // car's records when it has some).
        reserveRecordModel.navigateToCarSecretaryAction.observeEvent(viewLifecycleOwner) {
            navController.navigateWithAnim(R.id.action_main_to_car_secretary)
        }
        // Both reservation events use the same launch path; which page opens is left to the
        // delegate.
        reserveRecordModel.navigateToCarReserveMaintainAction.observeEvent(viewLifecycleOwner) { car ->
            reserveMaintenanceLaunchDelegate.launch(requireActivity(), car)
        }
        reserveRecordModel.navigateToCarReserveRecordAction.observeEvent(viewLifecycleOwner) { car ->
            reserveMaintenanceLaunchDelegate.launch(requireActivity(), car)
        }
    }


    /**
     * The stored plate is cleared before the lookup result is checked, so a plate that matches no
     * car is dropped rather than retried on the next update.
     */
    private fun checkReservationRecord() {
        if(ApiSharedPreferenceStore.getInstance().isGoToReserveByFCM != null && ApiSharedPreferenceStore.getInstance().isGoToReserveByFCM!!.isNotEmpty()){
            val car = model.findCar(ApiSharedPreferenceStore.getInstance().isGoToReserveByFCM!!)
            ApiSharedPreferenceStore.getInstance().isGoToReserveByFCM = null
            car?.let {
                reserveRecordModel.navigateToCarReserveOrRecord(it)
                model.resetReservationInfo()
            }
        }
    }

    /**
     * The return skips clearing deeplinkPage only when the activity is not a MainActivity. Any
     * other page value is cleared without action.
     */
    private fun handleDeeplinkDestination() {
        (activity as? MainActivity)?.let {
            if (it.deeplinkPage == "addCar") {
                addCar()
            }
        } ?: return
        (activity as? MainActivity)?.deeplinkPage = null
    }

    private fun setupSpinner(spinner: Spinner, triggerView: View) {
        spinnerCar = spinner
        // The predicate tells the adapter which position is the spinner's current selection.
        spinnerAdapter = StringSpinnerAdapter(context = spinner.context) {
            it == spinner.selectedItemPosition
        }
        spinner.adapter = spinnerAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                pos: Int,
                p3: Long
            ) {
                // The plate text at the chosen position is the key the model uses to pick the
                // current car.
                model.setCurrentCar(
                    spinnerCar?.getItemAtPosition(pos).toString()
                )
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                model.setCurrentCar(null)
            }
        }

        triggerView.setOnClickListener {
            spinner.performClick()
        }
    }

    /**
     * The plate list keeps the order of carList, so a plate's index here is its spinner position.
     */
    private fun updateSpinnerList(carList: List<Car>) {
        val licensePlateList = carList.map { it.licensePlateNumber }
        spinnerAdapter?.submit(licensePlateList)

        // Without a favourite car the method stops here, leaving the selection as it is and any
        // pending reserve link untouched.
        val currentCar = model.favoriteCar ?: return

        val targetPosition = licensePlateList.indexOf(currentCar.licensePlateNumber)

        // Passing false moves the selection without animation. Example: plates ["A","B","C"] with
        // favourite "B" selects position 1.
        spinnerCar?.setSelection(targetPosition, false)

        val application = activity?.application as MainApplication
        var link = application.linkReserve
        // isActive != true is true when no job exists or the last one has finished or been
        // cancelled. If a second car list arrives within 500 ms, it sees the active job and
        // launches nothing.
        if(!link.isNullOrEmpty() && reserveLinkJob?.isActive != true){
            reserveLinkJob = lifecycleScope.launchWhenResumed {
                delay(500)
                // This uses the selection just set, so the reservation opens for the favourite
                // car. The link is cleared afterwards so it fires only once.
                onReserveSelect()
                application.linkReserve = ""
            }
        }
    }

    private fun navigateToCarManage() {
        navController.navigateWithAnim(
            R.id.action_main_to_car_manage
        )
    }

    private fun navigateToCarAdd() {
        addCar()
    }

    override fun onCarAddSuccess() {

    }

    private fun showNoCarDialog() {
        // Only the right button has a callback, and it leads into the same add-car flow as the add
        // button.
        TwoButtonDialog(
            title = getString(R.string.dialog_no_car_title),
            fragment = JustTextFragment(getString(R.string.dialog_no_car_content)),
            leftButtonText = getString(R.string.dialog_no_car_btn_left),
            rightButtonText = getString(R.string.dialog_no_car_btn_right),
            rightButtonClickCallback = { dialog ->
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.Home_AddCar_Btn.toString())
                dialog?.dismiss()
                navigateToCarAdd()
            }
        ).show(childFragmentManager, DIALOG_TAG_NO_CAR)
    }

    inner class ItemViewHolder(
        private val binding: ItemViewFavoriteCarServiceBinding,
        private val itemClickCallback: (FavoriteCarServiceItem) -> Unit
    ) : BaseItemViewHolder<FavoriteCarServiceItem>(binding.root) {

        /**
         * The click listener is set on every bind, so a recycled view always reports the item it
         * currently shows.
         */
        override fun bind(item: FavoriteCarServiceItem) {
            val resource = binding.root.context.resources
            binding.layout.backgroundTintList = ColorStateList.valueOf(
                resource.getColor(item.backgroundIdRes, null)
            )
            binding.imageView.setImageDrawable(
                ResourcesCompat.getDrawable(resource, item.imageIdRes, null)
            )
            val resString = resource.getString(item.titleIdRes)
            binding.title.text = resString
            binding.title.setTextColor(
                resource.getColor(item.titleColorIdRes, null)
            )
            binding.root.setOnClickListener {
                itemClickCallback(item)
            }
        }
    }

    companion object {
        /**
         * Each entry holds the service, background colour, image, title colour and title text
         * resources that bind reads, in that order.
         */
        private val items = listOf(
            FavoriteCarServiceItem(
                FavoriteCarService.CAR_SECRETARY,
                R.color.favorite_car_service_bg1,
                R.drawable.img_favorite_car_secretary,
                R.color.favorite_car_service_title1,
                R.string.favorite_car_service1,
            ),
            FavoriteCarServiceItem(
                FavoriteCarService.MAKE_AN_APPOINTMENT,
                R.color.favorite_car_service_bg2,
                R.drawable.img_favorite_make_an_appoiniment,
                R.color.favorite_car_service_title2,
                R.string.favorite_car_service2
            ),
            FavoriteCarServiceItem(
                FavoriteCarService.CAR_OWNER_FAVORABLE,
                R.color.favorite_car_service_bg3,
                R.drawable.img_favorite_car_owner_favorable,
                R.color.favorite_car_service_title3,
                R.string.car_secretary_owner_preferential
            )
        )
        /**
         * Used as the fragment-manager tag of the no-car dialog.
         */
        const val DIALOG_TAG_NO_CAR = "dialog_tag_no_car"
    }
}
