/*
 * Drives the factory-selection step of editing a maintenance reservation. The user either keeps
 * the last or reserved service point or picks one by nearest lookup, a search dialog, or a
 * full-list activity. Every path ends in model.setChosenFactory, and the observer of model.factory
 * then fills the detail card, places a single map marker and enables the next button. Loading is
 * chained through observers: allFactory arriving loads the existing reservation or the car info,
 * and cityList arriving triggers a nearest lookup. The map and marker collection exist only after
 * onMapReady's permission callback runs, so earlier marker updates do nothing.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.ReserveDetail
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentEditMaintainSelectFactoryBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.setLeftDrawable
import com.miretia.toyota.citydriver.official.ui.car.reserve.ChooseMaintenanceFactoryActivity
import com.miretia.toyota.citydriver.official.ui.car.reserve.FactoryItem
import com.miretia.toyota.citydriver.official.ui.car.reserve.FactoryItemListAdapter
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel.BaseEditCarReserveMaintainViewModel
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

class EditMaintainSelectFactoryFragment : BaseFragment(), OnMapReadyCallback {

    companion object {
        /**
         * Zoom level passed to newLatLngZoom whenever the camera is centred on the chosen factory.
         */
        private const val DEFAULT_ZOOM = 14F

        /**
         * Tags identify the dialogs in childFragmentManager; the search tag is looked up later to
         * dismiss the search dialog once results arrive.
         */
        private const val DIALOG_TAG_NO_SEARCH_RESULT = "dialog_tag_no_search_result"
        private const val DIALOG_TAG_SEARCH_FACTORY = "dialog_tag_search_factory"
    }

    /**
     * Tells onChooseFactoryChange which of the two selection buttons was pressed, so it can
     * restyle both buttons and decide which views to show.
     */
    enum class FactorySelectType {
        NEAREST,
        SEARCH
    }

    private var _binding: FragmentEditMaintainSelectFactoryBinding? = null

    /**
     * Reading this before onCreateView assigns _binding throws a NullPointerException, so only
     * lifecycle callbacks after view creation may use it.
     */
    private val binding get() = _binding!!

    /**
     * Map, marker manager and collection stay null until the permission callback in onMapReady
     * runs; every use goes through ?. so calls made earlier are skipped.
     */
    private var _map: GoogleMap? = null
    private var markerManager: MarkerManager? = null
    private var collection: MarkerManager.Collection? = null
    private var mapFragment: SupportMapFragment? = null

    /**
     * Created once on the first search and reused for later dialogs, so it keeps the position it
     * was created with.
     */
    private var searchContentFragment: EditFactorySearchFragment? = null

    /**
     * Scoped to the activity, so this step and the following steps share one instance and its
     * loaded data survives moving between fragments.
     */
    override val model: BaseEditCarReserveMaintainViewModel
        by activityViewModels()

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity.
     */
    private val _activity: EditCarReserveMaintainActivity
        get() {
            return requireActivity() as EditCarReserveMaintainActivity
        }

    /**
     * Stores the clicked factory as the search choice, hides the result list, then resubmits the
     * list with isSelected set only on the item equal to the clicked one.
     */
    private val clickCallback = object : ItemClickCallback<FactoryItem> {
        override fun onClick(item: FactoryItem, position: Int) {

            model.setSearchChosenFactory(item.point)

            binding.rvFactory.visibility = View.GONE

            adapter.submitList(adapter.getList().map {
                val v = it as FactoryItem
                v.isSelected = it == item
                v
            })
        }
    }

    /**
     * Declared after clickCallback, which is safe because the callback reads adapter only inside
     * onClick, after construction has finished.
     */
    private val adapter: FactoryItemListAdapter = FactoryItemListAdapter(
        callback = clickCallback
    )

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created. The returned "factory" extra is matched by equality against
     * mapItemLiveData, so the model receives its own instance rather than the deserialized copy.
     * The code expects a match to exist.
     */
    private val chooseFactoryActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getSerializableExtra("factory")?.let { target ->

                    val factoryToBeSelected = model.mapItemLiveData.value?.firstOrNull {
                        target == it
                    }

                    model.setChosenFactory(factoryToBeSelected!!)
                    updateUiForSearchFactory()
                }
            }
        }

    /**
     * 地圖同時需要定位權限
     */
    override fun onMapReady(map: GoogleMap) {
        // Map setup waits for location permission. The identity check stops a second delivery of
        // the same map from replacing the marker manager.
        _activity.doAfterGetLocationPermission { _ ->
            if (_map === map) return@doAfterGetLocationPermission
            _map = map
            _map?.uiSettings?.isZoomControlsEnabled = false

            // One collection holds the factory marker; setupMarkerAndMoveCamera clears it before
            // adding, so at most one marker is shown.
            markerManager = MarkerManager(_map)
            collection = markerManager!!.newCollection()

            _activity.getDevicePosition { currentPosition ->

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentEditMaintainSelectFactoryBinding.inflate(inflater)

        // The map is a child fragment declared in the layout; getMapAsync later calls onMapReady
        // on this fragment.
        mapFragment =
            childFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        mapFragment?.getMapAsync(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _activity.getDevicePosition {
            // Because the view model outlives this view, factories are fetched only on the first
            // visit, while the memo is requested every time.
            if (model.allFactory.value == null) {
                model.getAllFactory(it)
            }

            model.getExtendedMaintainMemo()
        }
    }

    /**
     * 重新設定 Toolbar and 保養 StepBar 樣式與文字
     */
    override fun initView() {
        super.initView()
        _activity.setupStepBarAndToolBar(EditCarReserveMaintainActivity.STEP_SELECT_FACTORY)

        with(binding) {

            // The keyword is searched for in the localized text. If it is missing, indexOf returns
            // -1 and the text is shown without styling. If it starts at index 10, both spans cover
            // 10 to 12.
            val warningText = getString(R.string.car_reserve_maintain_desc)
            val maintenanceKeywordText = "召修"
            val startIndex = warningText.indexOf(maintenanceKeywordText)

            with(tvWarningLabel) {
                val spanText = SpannableString(warningText)
                if (startIndex >= 0) {
                    spanText.setSpan(
                        UnderlineSpan(),
                        startIndex,
                        startIndex + maintenanceKeywordText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spanText.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_normal
                            )
                        ),
                        startIndex,
                        startIndex + maintenanceKeywordText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                }
                text = spanText
            }

            // Also fires when code sets isChecked, as the reserveFactoryLiveData observer and the
            // fallback in onSelectServicePointTypeChange do.
            radioGroupFactory.setOnCheckedChangeListener { _, checkedId ->
                onSelectServicePointTypeChange(checkedId)
            }

            rvFactory.adapter = adapter
        }
        setClickListenerEvent()
    }

    /**
     * For the last option it reuses the reservation's factory. If there is none, it checks the
     * choose option instead, which re-enters this listener to show the selection controls and load
     * cities. The cityList observer then looks up the nearest factory.
     */
    private fun onSelectServicePointTypeChange(checkedId: Int) {
        if (checkedId == binding.radioBtnLast.id) {
            binding.llSelectMethodContainer.visibility = View.GONE
            // 最後保養廠
            val factory = model.reserveFactoryLiveData.value
            if (factory != null) {
                model.setChosenFactory(factory.data)
                return
            }
            binding.radioBtnChoose.isChecked = true
        } else if (checkedId == binding.radioBtnChoose.id) {
            binding.llSelectMethodContainer.visibility = View.VISIBLE
            model.getCities()
        }
    }

    /**
     * 設定按鈕點擊事件
     */
    private fun setClickListenerEvent() {

        with(binding) {

            clNearestFactoryBtn.setOnClickListener {

                onChooseFactoryChange(FactorySelectType.NEAREST)

                _activity.getDevicePosition {
                    model.getNearestFactory(it)
                }
            }

            llBtnSearch.setOnClickListener {

                onChooseFactoryChange(FactorySelectType.SEARCH)

                showSearchFactoryDialog()
            }

            // Opens the full factory list; the result returns through
            // chooseFactoryActivityLauncher.
            layoutBtnEnlarge.setOnClickListener {
                chooseFactory()
            }

            // Navigation does not happen here; it happens only when navigateToSelectDateAction
            // emits.
            btnNext.setOnClickListener {
                // FireBase
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_StepOneNextStep_Btn.toString())

                model.checkFactoryFreeTimes()
            }
        }
    }

    /**
     * 設定所有 live data 的 Observe
     */
    override fun initObserves() {
        super.initObserves()

        with(model) {

            // Runs on every emission, and again when a recreated view re-observes the latest
            // value. The activity's "reserve_detail" extra decides between loading that
            // reservation and loading car info.
            allFactory.observe(viewLifecycleOwner) {
                val reserveDetail =
                    _activity.intent.getSerializableExtra("reserve_detail")

                if (reserveDetail is ReserveDetail) {
                    getReserveInfo(reserveDetail)
                } else {
                    model.getCarInfoData()
                }
            }

            // Each city list emission triggers a nearest lookup, which reaches the chosen factory
            // through the nearestFactory observer.
            cityList.observe(viewLifecycleOwner) {
                _activity.getDevicePosition {
                    model.getNearestFactory(it)
                }
            }

            reserveDetail.observe(viewLifecycleOwner) {
                it ?: return@observe
                // A value of "N" locks every factory control and shows the edit-forbidden notice;
                // any other value only hides the notice.
                val isChangeNotAllowed = it.chang == "N"
                if (isChangeNotAllowed) {
                    disableChangeServicePoint()
                }
                binding.tFactoryEditForbid.isVisible = isChangeNotAllowed
            }

            // A previous reservation's factory relabels the last option and becomes the chosen
            // factory. The option is checked only now: checked before the factory is known, it
            // switched to choosing one, whose nearest factory could replace the reservation's.
            reserveFactoryLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.radioBtnLast.text = getString(R.string.car_reserve_maintain_reserve)
                    binding.radioBtnLast.isChecked = true
                    model.setChosenFactory(it.data)
                }
            }

            nearestFactory.observe(viewLifecycleOwner) {

                it ?: return@observe

                model.setChosenFactory(it.data)
            }

            // An empty result opens the no-result dialog over the still-open search dialog.
            // Otherwise the search dialog is closed and the list is rebuilt.
            searchResultsLiveData.observe(viewLifecycleOwner) { searchResultItem ->
                if (searchResultItem.isEmpty()) {
                    showNoSearchResultDialog()
                } else {
                    // 關閉彈窗
                    childFragmentManager.findFragmentByTag(DIALOG_TAG_SEARCH_FACTORY)
                        ?.let { fragment -> (fragment as NoButtonDialog).dismiss() }

                    updateUiForSearchFactory()
                }
            }

            searchChosenFactory.observe(viewLifecycleOwner) {
                it ?: return@observe
                model.setChosenFactory(it.data)
            }

            // Null clears the marker, hides the map and disables next, but leaves the detail card
            // as it was.
            factory.observe(viewLifecycleOwner) {
                if (it == null) {
                    collection?.clear()
                    binding.layoutMap.visibility = View.GONE
                    binding.btnNext.isEnabled = false
                    return@observe
                }

                binding.llChooseFactory.visibility = View.VISIBLE

                binding.tFactoryName.text = it.name
                binding.tFactoryAddress.text = it.address
                binding.tFactoryContact.text = it.contact

                setupMarkerAndMoveCamera(LatLng(it.lat, it.lng))

                binding.layoutMap.visibility = View.VISIBLE
                binding.btnNext.isEnabled = true
            }

            navigateToSelectDateAction.observe(viewLifecycleOwner, EventObserver {
                val navDirections =
                    EditMaintainSelectFactoryFragmentDirections.actionEditMaintainSelectFactoryToEditMaintainSelectDate()
                findNavController().navigate(navDirections)
            })
        }
    }

    /**
     * Loads the reservation, pre-fills its date and contact period, then fetches its service items
     * once a device position is available.
     */
    private fun getReserveInfo(reserveDetail: ReserveDetail) {
        model.loadReserveDetailByWorkNo(reserveDetail)
        setTime(reserveDetail.appointmentDate)
        setContactTimePeriod(reserveDetail.contactTimePeriod)
        _activity.getDevicePosition {
            model.getReserveServiceItem(reserveDetail, it)
        }
    }

    private fun setTime(date: Date?) {
        // With no date, the default is two days ahead at the current time of day, e.g. called on
        // the 10th it gives the 12th.
        if (date == null) {
            val calender = Calendar.getInstance(Locale.TAIWAN).apply {
                add(Calendar.DAY_OF_MONTH, 2)
            }
            model.setTime(calender.time, false)
            return
        }
        val calender = Calendar.getInstance(Locale.TAIWAN).apply {
            time = date
        }
        model.setTime(calender.time, false)
    }

    private fun setContactTimePeriod(contactTimePeriod: Int?) {
        // The key and label arrays are parallel. The integer key is matched as a string; for
        // example, if "2" sits at index 1 of the key array, the label at index 1 is used. An
        // unknown key gives -1 and sets nothing. The range check also covers a label array shorter
        // than the key array.
        contactTimePeriod?.let { key ->
            val cityArray = resources.getStringArray(R.array.car_reserve_maintain_contact_times)
            val cityKeyArray =
                resources.getStringArray(R.array.car_reserve_maintain_contact_times_key)

            val index = cityKeyArray.indexOf(key.toString())
            val value = if (index in 0..(cityArray.size - 1)) cityArray[index] else null
            value?.let {
                model.setTimePeriod(key.toString(), value)
            }
        }
    }

    /**
     * 顯示搜尋 Dialog
     */
    private fun showSearchFactoryDialog() {

        // The dialog is built only after a device position is known, so the content fragment can
        // be created with it.
        _activity.getDevicePosition {
            if (searchContentFragment == null) {
                searchContentFragment =
                    EditFactorySearchFragment.createInstance(latLng = it)
            }

            val dialog = NoButtonDialog(
                title = getString(R.string.search),
                fragment = searchContentFragment!!
            )
            dialog.show(childFragmentManager, DIALOG_TAG_SEARCH_FACTORY)
        }
    }

    private fun chooseFactory() {

        val intent = Intent(activity, ChooseMaintenanceFactoryActivity::class.java)

        // Without a current list nothing is launched. The list must be an ArrayList for the cast
        // to succeed.
        val currentList = model.getCurrentFactoryList()
        Timber.d("currentList: $currentList")

        currentList ?: return
        intent.putExtra("factory_list", currentList as ArrayList<*>)

        val currentSelect = model.factory.value
        Timber.d("currentSelect: $currentSelect")

        // The current selection may be null and is passed as a nullable Serializable.
        intent.putExtra("factory_target", currentSelect as Serializable?)

        chooseFactoryActivityLauncher.launch(intent)
    }


    /**
     * 顯示查無任何服務廠提示
     */
    private fun showNoSearchResultDialog() {
        val content = JustTextFragment(getString(R.string.map_no_search_result_factory_for_maintain))

        // The right button closes this dialog and reopens the search dialog so the user can search
        // again.
        val dialog = TwoButtonDialog(
            title = getString(R.string.map_no_search_result_title),
            fragment = content,
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.map_re_search),
            rightButtonClickCallback = {
                it?.dismiss()
                showSearchFactoryDialog()
            }
        )
        dialog.show(childFragmentManager, DIALOG_TAG_NO_SEARCH_RESULT)
    }

    /**
     * 將搜尋結果更新至服務廠列表
     */
    private fun updateUiForSearchFactory() {

        // A missing result list becomes empty, which clears the adapter. Items are rebuilt fresh,
        // so earlier selection flags are not carried over.
        val searchFactoryList = model.searchResultsLiveData.value ?: listOf()

        val items = searchFactoryList.map {
            FactoryItem(
                point = it
            )
        }

        adapter.submitList(items)
    }

    /**
     * 設定 Marker 與移動 GoogleMap (相機) 至選取的經緯度
     *
     * @param location 服務廠位置
     */
    private fun setupMarkerAndMoveCamera(location: LatLng) {

        // Does nothing until onMapReady has stored the map.
        _map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                DEFAULT_ZOOM
            )
        )

        val markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_toyota)

        // Anchor 0.5, 0.5 puts the icon's centre, not its bottom edge, on the factory's
        // coordinates.
        val markerOption = MarkerOptions()
            .position(location)
            .anchor(0.5F, 0.5F)
            .icon(markerIcon)

        collection?.clear()
        collection?.addMarker(markerOption)

    }

    private fun onChooseFactoryChange(selectType: FactorySelectType) {

        val isNearest = selectType == FactorySelectType.NEAREST
        switchNearestOrSearch(isNearest)

        // For search, the list is shown only while no search choice exists; otherwise the card and
        // next button reflect the existing choice.
        binding.rvFactory.isVisible = if (model.searchChosenFactory.value == null &&
            selectType == FactorySelectType.SEARCH
        ) {
            true
        } else {
            false
        }

        when (selectType) {
            FactorySelectType.NEAREST -> {
                binding.rvFactory.isVisible = false

                _activity.getDevicePosition {
                    model.getNearestFactory(it)
                }
            }
            FactorySelectType.SEARCH -> {
                binding.llChooseFactory.isVisible = false
                binding.btnNext.isEnabled = false
                if (model.searchChosenFactory.value != null) {
                    binding.rvFactory.isVisible = false
                    binding.llChooseFactory.isVisible = true
                    binding.btnNext.isEnabled = true
                } else {
                    binding.rvFactory.isVisible = true
                    binding.llChooseFactory.isVisible = false
                    binding.btnNext.isEnabled = false
                }
            }
        }
    }

    /**
     * The active button gets the red background with white text and icon; the other gets the gray
     * selector with red text.
     */
    private fun switchNearestOrSearch(isNearest: Boolean) {
        with(binding) {
            var leftBGColor = getDrawable(R.drawable.selector_btn_red_dark_radius10)
            var leftTextColor = getColor(R.color.white)
            var rightBGColor = getDrawable(R.drawable.selector_btn_primary_gray_white_radius10)
            var rightTextColor = getColor(R.color.red_normal)

            clNearestFactoryBtn.background = if (isNearest) leftBGColor else rightBGColor
            tvShortest.setLeftDrawable(if (isNearest) R.drawable.ic_go_white else R.drawable.ic_go_red)
            tvShortest.setTextColor(if (isNearest) leftTextColor else rightTextColor)


            llBtnSearch.background = if (isNearest) rightBGColor else leftBGColor
            tvFind.setLeftDrawable(if (isNearest) R.drawable.ic_magnifier_enable else R.drawable.ic_magnifier_white)

            tvFind.setTextColor(leftTextColor)
            tvFind.setTextColor(if (isNearest) rightTextColor else leftTextColor)
        }
    }

    //不能選服務廠，所有與服務廠相關的txt，要改成灰色
    private fun disableChangeServicePoint() {
        with(binding) {
            // Each radio button is disabled as well as the group, and the group is dimmed to 40%
            // opacity.
            for (index in 0 until radioGroupFactory.childCount) {
                radioGroupFactory.getChildAt(index).isEnabled = false
            }
            radioGroupFactory.isEnabled = false
            radioGroupFactory.alpha = 0.4F
            radioBtnLast.isEnabled = false
            radioBtnChoose.isEnabled = false
            llChooseFactory.isClickable = false
            llChooseFactory.setBackgroundResource(R.drawable.bg_item_white_corner_gray_10)
            tFactoryName.setTextColor(ContextCompat.getColor(tFactoryName.context, R.color.gray_dark))
            tFactoryAddress.setTextColor(
                ContextCompat.getColor(
                    tFactoryAddress.context,
                    R.color.gray_dark
                )
            )
            tFactoryContact.setTextColor(
                ContextCompat.getColor(
                    tFactoryContact.context,
                    R.color.gray_dark
                )
            )
        }
    }

}
