/*
 * Drives a map screen for gas stations: a map with one pin per station, a swipeable card banner,
 * and a bottom-sheet list, all fed from the same station list. Each emission of the shared view
 * model's pins rebuilds the markers, the banner and the list together. Swiping the banner focuses
 * the matching marker. A "search this area" button lets the user re-query around the camera, and a
 * price bar shows either this week's posted prices or next week's forecast. The binding is only
 * valid between onCreateView and onDestroyView, so view-backed overrides must not be read outside
 * that window.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.GasPrice
import com.miretia.hotaiandroidappsharelib.model.GasStationType
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.MapBaseFragment
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.databinding.ButtonFloatFindMeBinding
import com.miretia.toyota.citydriver.official.databinding.FragmentGasStationBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.ui.component.dialog.BaseDialogFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class GasStationFragment : MapBaseFragment<GasStationItem>() {

    /**
     * Zoom limits and the starting zoom are read by MapBaseFragment when it configures the camera.
     */
    override val maxZoom: Float = 21f
    override val minZoom: Float = 1f
    override val defaultZoomLevel: Float = 16f

    private var _binding: FragmentGasStationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null in those
     * periods.
     */
    private val binding get() = _binding!!

    override val mapView: FragmentContainerView get() = binding.map

    private val gasActivity: GasStationActivity
        get() = (requireActivity() as GasStationActivity)

    private var gasPriceInfoDialog: BaseDialogFragment? = null

    /**
     * Shared by the list adapter and the banner adapter, so list rows and banner cards react to
     * taps in the same way.
     */
    private val itemClickListener = object : GasStationItemClickListener {
        override fun onDetailClick(item: GasStationItem) {
            model.goToDetail(item)
        }

        override fun onDialClick(item: GasStationItem) {
            // An empty contact string is ignored, so no dial attempt is made for a station without
            // a number.
            if (item.contact.isNotEmpty()) {
                mActivity.tryMakePhoneCall(item.contact)
            }
        }

        override fun onOpenMapAppClick(item: GasStationItem) {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Gas.Gas_Navigation_Btn.toString())
            model.goToGoogleMap(item)
        }
    }

    /**
     * Scoped to the activity, so this fragment and the search dialog's content can work on the
     * same station data.
     */
    override val model: GasStationViewModel by activityViewModels()
    override val btnMyLocation: View get() = binding.btnFindMe.root

    override val btnMyLocationBinding: ButtonFloatFindMeBinding
        get() = binding.btnFindMe

    override val btnShowMap: View get() = binding.btnShowMap
    override val textShowMap: View get() = binding.tvShowMap
    override val btnShowList: View get() = binding.btnShowList.root
    override val bannerView: View get() = binding.banner
    /**
     * Cast from the layout's banner view, which must be declared with GasStationItem pages for
     * later calls to hold.
     */
    override val banner: BannerViewPager<GasStationItem> get() = binding.banner as BannerViewPager<GasStationItem>

    override val bottomSheetView: View get() = binding.gasStationBottomSheet.root
    override val bottomSheetViewHeader: View get() = binding.gasStationBottomSheet.layoutHeader
    override val textFoundCount: TextView get() = binding.gasStationBottomSheet.tvFindCount
    private val btnSearchThisArea get() = binding.btnSearchThisArea.root
    private val botSheetFindStartPartTextView get() = binding.gasStationBottomSheet.tvFound

    private val listAdapter = GasStationListAdapter(itemClickListener)

    private var searchDialog: BaseDialogFragment? = null
    /**
     * Suppresses the "search this area" button for one camera-idle event after a load or search;
     * see onCameraIdle.
     */
    private var isStnSearchThisAreaVisible = false

    companion object {
        private const val DIALOG_TAG_SEARCH_STATION = "dialog_tag_search_station"
        private const val DIALOG_TAG_GAS_PRICE_INFO = "dialog_tag_gas_price_info"
        private const val DIALOG_TAG_NO_SEARCH_RESULT = "dialog_tag_no_search_result"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGasStationBinding.inflate(inflater)
        // The cast throws if the map container does not hold a SupportMapFragment, and this
        // fragment must then act as the map-ready callback.
        mapFragment = childFragmentManager.findFragmentById(mapView.id) as SupportMapFragment
        mapFragment?.getMapAsync(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()

        gasActivity.setupTitle(getString(R.string.gas_station_title))

        // Resets the selected index to the first station whenever the view is rebuilt.
        model.setIndex(0)
        binding.gasStationBottomSheet.gasStationList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addItemDecoration(listHeader)
            addItemDecoration(listFooter)
            addOnScrollListener(bottomSheetListScrollListener)
        }

        binding.layoutGasInfoBar.setOnClickListener { showGasPriceInfoDialog() }

        btnSearchThisArea.setOnClickListener {
            // If there is no camera position yet, the search is skipped without any message.
            gasActivity.getDevicePosition {
                model.setSearchFilter(it, currentCameraPosition ?: return@getDevicePosition)
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        // Each new pin list replaces the markers, banner pages and list rows, and hides the
        // "search this area" button until the camera moves again.
        model.pins.observe(viewLifecycleOwner) { items ->
            Timber.d("stationItems: $items")
            setupMapMarkers(items)
            setupBanner(items, banner, object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    markerFocused(position)
                }
            })
            updateBottomSheet(items)
            btnSearchThisArea.visibility = View.GONE
            // The header wording and the activity's search icon change depending on whether this
            // list came from a user search or a location search.
            val (text, icon) = if (model.isGetBySearch) {
                Pair(getString(R.string.service_point_find_start_with_search), getDrawable(R.drawable.ic_magnifier_with_point))
            } else {
                Pair(getString(R.string.service_point_find_start), getDrawable(R.drawable.ic_magnifier_enable))
            }
            botSheetFindStartPartTextView.text = text
            gasActivity.setButtonSearchImage(icon)
        }

        model.searchClickEvent.observe(viewLifecycleOwner, EventObserver {
            showSearchDialog()
        })

        model.gasPriceInfo.observe(viewLifecycleOwner) {
            // From Friday noon onward the bar shows the predicted change; before that it shows
            // current 95 and diesel prices.
            if (isMoreThenFridayAfternoon()) {
                binding.tvOilPriceAnnouncement.setText(getOilPriceForecastText(it.predict), TextView.BufferType.SPANNABLE)
            } else {
                binding.tvOilPriceAnnouncement.text = getOilPriceAnnouncementText(it.current)
            }
        }

        model.noSearchResultEvent.observeEvent(viewLifecycleOwner) {
            TwoButtonDialog(
                title = getString(R.string.map_no_search_result_title),
                fragment = JustTextFragment(getString(R.string.map_no_search_result_gas_station)),
                leftButtonText = getString(R.string.dialog_cancel),
                rightButtonText = getString(R.string.map_re_search),
                rightButtonClickCallback = {
                    it?.dismiss()
                    model.handleSearchClick()
                }
            ).show(childFragmentManager, DIALOG_TAG_NO_SEARCH_RESULT)
        }
    }

    /**
     * Matches by comparing each marker's tag with the model's item at the index, in a linear scan,
     * and returns null when no marker carries that item. Requires the marker collection to exist,
     * otherwise the non-null assertion throws.
     */
    private fun findMarker(index: Int): Marker? {
        collection!!.markers.forEach {
            if (it.tag == model.getGasStationItem(index)) {
                return it
            }
        }
        return null
    }

    /**
     * The first map position triggers a search around the device's location.
     */
    override fun initMap(myPosition: LatLng) {
        model.setSearchFilter(myPosition)
    }

    /**
     * The when must cover every GasStationType because it is used as an expression, so a new type
     * needs a branch here and in getFocusedIconResId. CPC and CPC_JOIN share one icon.
     */
    override fun getIconResId(item: GasStationItem) =
        when (item.type) {
            GasStationType.CPC, GasStationType.CPC_JOIN -> R.drawable.ic_pin_gas_cpc
            GasStationType.FORMOSA -> R.drawable.ic_pin_gas_formosa
            GasStationType.FTC -> R.drawable.ic_pin_gas_ftc
            GasStationType.SMILE -> R.drawable.ic_pin_gas_smile
            GasStationType.NPC -> R.drawable.ic_pin_gas_npc
            GasStationType.OTHER -> R.drawable.ic_pin_gas_other
        }

    override fun getFocusedIconResId(item: GasStationItem) =
        when (item.type) {
            GasStationType.CPC, GasStationType.CPC_JOIN -> R.drawable.ic_pin_gas_cpc_on
            GasStationType.FORMOSA -> R.drawable.ic_pin_gas_formosa_on
            GasStationType.FTC -> R.drawable.ic_pin_gas_ftc_on
            GasStationType.SMILE -> R.drawable.ic_pin_gas_smile_on
            GasStationType.NPC -> R.drawable.ic_pin_gas_npc_on
            GasStationType.OTHER -> R.drawable.ic_pin_gas_other_on
        }

    /**
     * Tapping or swiping to the station that is already selected does not refocus it; it switches
     * the item display back to banner mode.
     */
    override fun markerFocused(index: Int) {
        val pin = model.currentSelected.value
        if (pin != null && pin.index == index) {
            // 已選取同一個點時，切回 banner 模式
            model.setMapItemModeToBanner()
        } else {
            findMarker(index)?.let {
                model.markerFocus(it)
            }
        }
    }

    /**
     * The first idle after the flag is cleared only re-arms the flag, so the button appears from
     * the second camera idle onward. For example, a search dismisses the dialog and clears the
     * flag, the camera settles on the results with no button, and a later user pan shows it.
     */
    override fun onCameraIdle() {
        super.onCameraIdle()
        if (isStnSearchThisAreaVisible) btnSearchThisArea.visibility = View.VISIBLE
        isStnSearchThisAreaVisible = true
    }

    private fun updateBottomSheet(items: List<GasStationItem>) {
        // The count shows the raw list size, for example "12" for twelve stations.
        textFoundCount.text = items.size.toString()
        listAdapter.submitList(items)
        btnSearchThisArea.visibility = View.GONE
    }

    private fun setupBanner(
        list: List<GasStationItem>,
        banner: BannerViewPager<GasStationItem>,
        onPageChangeCallback: ViewPager2.OnPageChangeCallback
    ): BannerViewPager<GasStationItem> {

        // The banner is reconfigured on every call: looping and auto-play are off, pages sit 15dp
        // apart, and 15dp of each neighbour stays visible on both sides.
        banner.run {
            setLifecycleRegistry(lifecycle)
            setAdapter(GasStationBannerAdapter(itemClickListener))
            val margin = BannerUtils.dp2px(15f)
            setCanLoop(false)
            setPageMargin(margin)
            setAutoPlay(false)
            setRevealWidth(margin, margin)
            setIndicatorVisibility(View.GONE)
            registerOnPageChangeCallback(onPageChangeCallback)
            create(list)
        }
        return banner
    }

    /**
     * The position handed back by the activity is ignored. The dialog centres on the camera
     * position if there is one, otherwise on the last known position.
     */
    private fun showSearchDialog() = gasActivity.getDevicePosition { it ->
        val curPosition: LatLng = currentCameraPosition ?: lastPosition
        searchDialog = NoButtonDialog(
            title = getString(R.string.gas_station_search_dialog_title),
            fragment = GasStationSearchFragment.newInstance(curPosition).apply {
                setSubmitClickCallback {
                    // Clearing the flag keeps the camera move caused by the submitted search from
                    // bringing back the "search this area" button.
                    searchDialog?.dismiss()
                    isStnSearchThisAreaVisible = false
                }
            }
        )

        searchDialog?.show(childFragmentManager, DIALOG_TAG_SEARCH_STATION)
    }

    private fun showGasPriceInfoDialog() {
        // Does nothing until price info has loaded.
        model.gasPriceInfo.value?.let {
            // The dialog is built once and then reused, so the forecast-or-current choice and the
            // prices passed at first creation stay fixed for later openings.
            if (gasPriceInfoDialog == null) {
                gasPriceInfoDialog = NoButtonDialog(
                    title = getString(R.string.gas_station_price_info_title),
                    fragment = GasPriceInfoFragment.newInstance(isMoreThenFridayAfternoon(), it)
                )
            }
            gasPriceInfoDialog?.show(childFragmentManager, DIALOG_TAG_GAS_PRICE_INFO)
        }
    }

    /**
     * Setting DAY_OF_WEEK moves the date to the Friday of the current calendar week at 12:00. For
     * example, on Saturday at 09:00 that Friday is already past, so the result is true; on Friday
     * at 11:59 it is false.
     */
    private fun isMoreThenFridayAfternoon(): Boolean {
        val dateNow = Calendar.getInstance()
        val dateFridayAfternoon = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            set(Calendar.HOUR_OF_DAY, 12)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
        }
        Timber.d(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).format(dateFridayAfternoon.time))
        return dateNow.compareTo(dateFridayAfternoon) > 0
    }

    private fun getOilPriceAnnouncementText(price: GasPrice) =
            getString(R.string.gas_station_oil_price_announcement, price.gas95.toString(), price.diesel.toString())

    /**
     * Builds the forecast sentence followed by the 92 and diesel parts, separated by a space. Only
     * the last four characters of each part get the rise or fall colour and have their underline
     * removed.
     */
    private fun getOilPriceForecastText(price: GasPrice): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        spannable.append(getString(R.string.gas_station_oil_price_forecast))

        val textGas92 = getString(R.string.gas_station_gasoline, price.gas92.getUpsAndDowns())
        spannable.append(createCustomSpannableString(
                text = textGas92,
                startIndex = textGas92.length - 4,
                endIndex = textGas92.length,
                customTextPaint = { tp -> tp.isUnderlineText = false; tp.color = getForecastColor(price.gas92) }
        ))
        spannable.append(" ")

        val textDiesel = getString(R.string.gas_station_diesel_oil, price.diesel.getUpsAndDowns())
        spannable.append(createCustomSpannableString(
                text = textDiesel,
                startIndex = textDiesel.length - 4,
                endIndex = textDiesel.length,
                customTextPaint = { tp -> tp.isUnderlineText = false; tp.color = getForecastColor(price.diesel) }
        ))
        return spannable
    }

    /**
     * A rise maps to dark red, a fall to dark blue-green, and exactly zero to dark gray.
     */
    private fun getForecastColor(f: Float): Int {
        val colorResId =
                when {
                    isUp(f) -> R.color.red_dark
                    isDown(f) -> R.color.blue_green_dark
                    else -> R.color.gray_dark
                }
        return getColor(colorResId)
    }

    /**
     * Prefixes the absolute value with an up or down triangle. For example, 1.2f gives "▲1.2",
     * -0.5f gives "▼0.5", and 0f gives "-0.0".
     */
    private fun Float.getUpsAndDowns(): String {
        val value = this
        return when {
            isUp(value) -> "\u25B2${abs(value)}"
            isDown(value) -> "\u25BC${abs(value)}"
            else -> "-${abs(value)}"
        }
    }

    private fun isDown(value: Float) = value < 0.0F

    private fun isUp(value: Float) = value > 0.0F
}
