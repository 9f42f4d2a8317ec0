/*
 * Shows one charging station's details, taken from the view model shared with the host activity.
 * An observer on itemForDetail fills the header: image, opening status, the collection toggle,
 * fast and slow availability counts, fees, phone, weekly hours and remarks. It then hands the
 * station to sortConnectors. sortConnectors orders the connectors and fills three lists kept as
 * fields. initTabs and refreshChargingConnectorList then read those lists to build the tab bar and
 * one inflated row per connector. displayMode is also a field shared between the observer and the
 * row builder, so it must be set before the rows are built.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVChargingConnector
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ConnectorStatusEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ConnectorTypeEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.OpenningStatusEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.WeekdayEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.getConnectorStatusString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingMapDisplayItem
import com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog.ChargingStationImageFragment
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.ChargingStationViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingStationDetailBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewChargingConnectorBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonNoMarginDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

class ChargingStationDetailFragment : BaseFragment() {
    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentChargingStationDetailBinding? = null
    /**
     * Throws if used outside the view's lifetime. Clicks and observers therefore run only while
     * the view exists, since they are tied to viewLifecycleOwner and the binding's views.
     */
    private val binding get() = _binding!!

    /**
     * Casts the host on every access, so the fragment fails with a ClassCastException if it is
     * hosted by any activity other than ChargingStationActivity.
     */
    private val chargingActivity
        get() = requireActivity() as ChargingStationActivity

    /**
     * Scoped to the activity, so this fragment reads the same itemForDetail, chargingMapInitData
     * and customerChargingStatus that sibling screens of the activity write.
     */
    override val model: ChargingStationViewModel by activityViewModels()

    /**
     * Tracks whether containerSubInfo is shown. It starts collapsed and only btnCheckMore flips
     * it.
     */
    private var isHeaderExpanded: Boolean = false

    /**
     * Copied from the observed item before the connector rows are built. A value of 1 hides each
     * row's status text; any other value shows it.
     */
    private var displayMode: Int = 0

    /**
     * Every connector whose status is in sortConnectors' priority list, kept in that order. It is
     * rebuilt on each emission.
     */
    private val listAll = arrayListOf<EVChargingConnector>()
    /**
     * Connectors from listAll with powerType 1.
     */
    private val listFast = arrayListOf<EVChargingConnector>()
    /**
     * Connectors from listAll with powerType 0. Connectors with any other powerType appear only in
     * listAll.
     */
    private val listSlow = arrayListOf<EVChargingConnector>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root is attached by the fragment framework.
        _binding = FragmentChargingStationDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree. Any later access to binding throws until
        // onCreateView runs again.
        _binding = null
    }

    override fun initView() {
        super.initView()
        // Tells the shared model that the detail child screen is now current.
        model.setIndex(ChargingStationViewModel.CHILD_INDEX_DETAIL)
    }

    /**
     * Every part of the header is written from the item, so a new emission repaints the screen. A
     * view hidden with GONE is not made visible again here.
     */
    override fun initObserves() {
        super.initObserves()
        model.itemForDetail.observe(viewLifecycleOwner) {
            with(it) {
                chargingActivity.setupTitle(it.name)

                // Must run before sortConnectors, because refreshChargingConnectorList reads
                // displayMode while inflating rows.
                this@ChargingStationDetailFragment.displayMode = it.displayMode

                // Also rebuilds the tabs and the connector rows, so the connector section is
                // refreshed before any header field is set.
                sortConnectors(it)

                binding.viewHeader.apply {
                    if (it.promotion) {
                        containerDiscount.visibility = View.VISIBLE
                        tvDiscount.text = it.promotionDescription
                    }

                    // The header loads only the first image through Glide. The click passes the
                    // full list to the dialog.
                    if (it.images.isNotEmpty()) {
                        Glide.with(requireContext())
                            .load(it.images[0])
                            .into(imageChargingStation)
                        containerChargingStationImage.setOnClickListener { _ ->
                            showChargingStationImageDialog(it.images)
                        }
                    } else {
                        // With no images, the placeholder is set as the background and the prompt
                        // to view images is hidden, so there is no click target for the dialog.
                        imageChargingStation.setBackgroundResource(R.drawable.bg_charging_station_default_image)
                        txtCheckImage.visibility = View.GONE
                    }

                    // Both when expressions are exhaustive over the three OpenningStatusEnum
                    // values, so they compile without an else. Adding a value to the enum forces a
                    // branch here.
                    val textColor = when (openningStatus) {
                        OpenningStatusEnum.CLOSED -> {
                            R.color.black_iron
                        }

                        OpenningStatusEnum.OPENING -> {
                            R.color.blue_green_dark
                        }

                        OpenningStatusEnum.READY_TO_CLOSE -> {
                            R.color.orange_dark
                        }
                    }
                    val backgroundResource = when (openningStatus) {
                        OpenningStatusEnum.CLOSED -> {
                            R.color.gray_light
                        }

                        OpenningStatusEnum.OPENING -> {
                            R.color.blue_green_BG_Light
                        }

                        OpenningStatusEnum.READY_TO_CLOSE -> {
                            R.color.orange_bg_light
                        }
                    }

                    // getColor resolves the color resource to an int; the background is set
                    // straight from the color resource id.
                    tvOpeningStatus.setTextColor(getColor(textColor))
                    tvOpeningStatus.setBackgroundResource(backgroundResource)
                    tvOpeningStatus.text = it.openningStatus.displayString
                    tvOpeningTime.text = it.openingTimeForCard

                    // inCollection here is read through the with receiver and is the same item
                    // field that the click listener below toggles.
                    if (inCollection) {
                        btnCollection.setImageResource(R.drawable.ic_charging_detail_collection_solid)
                    } else {
                        btnCollection.setImageResource(R.drawable.ic_charging_detail_collection_hollow)
                    }

                    // Flips the flag on the observed item in place, swaps the icon locally, and
                    // then hands the updated item to the model. The icon is shown without waiting
                    // on the model.
                    btnCollection.setOnClickListener { _ ->
                        if (it.inCollection) {
                            it.inCollection = false
                            btnCollection.setImageResource(R.drawable.ic_charging_detail_collection_hollow)
                        } else {
                            it.inCollection = true
                            btnCollection.setImageResource(R.drawable.ic_charging_detail_collection_solid)
                        }

                        model.setCollection(it, false)
                    }

                    when {
                        it.fastDenominator > 0 -> {
                            // Only a numerator of exactly "0" reaches the red branch. A "-" and
                            // any other value are shown as plain formatted text.
                            if (it.fastNumerator == "-" || it.fastNumerator != "0") {
                                tvChargingNumFast.text = String.format(
                                    getString(R.string.charging_station_remaining),
                                    it.fastNumerator,
                                    it.fastDenominator
                                )
                            } else {
                                // Same text as the plain branch; only the coloring differs.
                                val target = String.format(
                                    getString(R.string.charging_station_remaining),
                                    it.fastNumerator,
                                    it.fastDenominator
                                )

                                val foregroundColorSpan = ForegroundColorSpan(
                                    getColor(R.color.red_middle,
                                    )
                                )
                                val spannableStringBuilder = SpannableStringBuilder(target)
                                // Start 3 and end 4 color the single character at index 3 of the
                                // formatted text. This depends on where the numerator falls in the
                                // charging_station_remaining format string. For example, with
                                // numerator "0" and denominator 4 the red character is whatever
                                // the format puts at index 3.
                                spannableStringBuilder.setSpan(
                                    foregroundColorSpan,
                                    3,
                                    4,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tvChargingNumFast.text = spannableStringBuilder
                            }
                        }

                        else -> tvChargingNumFast.visibility = View.GONE
                    }

                    when {
                        // Same rules as the fast count: a denominator of 0 or less hides the line,
                        // and only a numerator of "0" gets the red character at index 3.
                        it.slowDenominator > 0 -> {
                            if (it.slowNumerator == "-" || it.slowNumerator != "0") {
                                tvChargingNumSlow.text = String.format(
                                    getString(R.string.charging_station_remaining),
                                    it.slowNumerator,
                                    it.slowDenominator
                                )
                            } else {
                                val target = String.format(
                                    getString(R.string.charging_station_remaining),
                                    it.slowNumerator,
                                    it.slowDenominator
                                )

                                val foregroundColorSpan = ForegroundColorSpan(
                                    getColor(R.color.red_middle,
                                    )
                                )
                                val spannableStringBuilder = SpannableStringBuilder(target)
                                spannableStringBuilder.setSpan(
                                    foregroundColorSpan,
                                    3,
                                    4,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tvChargingNumSlow.text = spannableStringBuilder
                            }
                        }

                        else -> tvChargingNumSlow.visibility = View.GONE
                    }

                    // Fee and connector type are assigned without a blank check, unlike the
                    // address and other fields below.
                    tvChargingFee.text = it.feeCharging
                    tvConnectorType.text = it.connectorType
                    if (address.isBlank()) {
                        containerAddress.visibility = View.GONE
                    } else {
                        tvAddressContent.text = it.address
                    }
                    if (!it.phone.isNullOrBlank()) {
                        tvContactContent.apply {
                            // The assignment replaces the paint's whole flag set with just the
                            // underline flag; it does not add the flag to the existing ones.
                            paint.flags = (Paint.UNDERLINE_TEXT_FLAG)
                            text = it.phone
                            setOnClickListener {
                                // ACTION_DIAL opens the dialer with the number prefilled and does
                                // not place the call. The number is read back from the view's text
                                // at click time.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.parse("tel:${this.text}")
                                    )
                                )
                            }
                        }

                    } else {
                        containerContact.visibility = View.GONE
                    }

                    // One slot per weekday. Each slot stays blank unless openingTimes has an entry
                    // for that day.
                    var mondayTime = ""
                    var tuesdayTime = ""
                    var wednesdayTime = ""
                    var thursdayTime = ""
                    var fridayTime = ""
                    var saturdayTime = ""
                    var sundayTime = ""

                    // Entries match on WeekdayEnum.apiIndex. A later entry for the same weekday
                    // overwrites an earlier one, and an entry whose weekday matches no enum value
                    // is ignored. For example, weekday MONDAY.apiIndex with begin 08:00 and end
                    // 22:00 becomes "08:00~22:00".
                    it.openingTimes.forEach {
                        when (it.weekday) {
                            WeekdayEnum.MONDAY.apiIndex -> {
                                mondayTime = "${it.openingBegin}~${it.openingEnd}"
                            }

                            WeekdayEnum.TUESDAY.apiIndex -> {
                                tuesdayTime = "${it.openingBegin}~${it.openingEnd}"
                            }

                            WeekdayEnum.WEDNESDAY.apiIndex -> {
                                wednesdayTime = "${it.openingBegin}~${it.openingEnd}"
                            }

                            WeekdayEnum.THURSDAY.apiIndex -> {
                                thursdayTime = "${it.openingBegin}~${it.openingEnd}"
                            }

                            WeekdayEnum.FRIDAY.apiIndex -> {
                                fridayTime = "${it.openingBegin}~${it.openingEnd}"
                            }

                            WeekdayEnum.SATURDAY.apiIndex -> {
                                saturdayTime = "${it.openingBegin}~${it.openingEnd}"
                            }

                            WeekdayEnum.SUNDAY.apiIndex -> {
                                sundayTime = "${it.openingBegin}~${it.openingEnd}"
                            }
                        }
                    }

                    // The whole business-hours block is hidden only when all seven days are blank.
                    // Otherwise each blank day's row is hidden on its own.
                    if (mondayTime.isBlank() &&
                        tuesdayTime.isBlank() &&
                        wednesdayTime.isBlank() &&
                        thursdayTime.isBlank() &&
                        fridayTime.isBlank() &&
                        saturdayTime.isBlank() &&
                        sundayTime.isBlank()
                    ) {
                        containerBusinessHours.visibility = View.GONE
                    } else {
                        if (mondayTime.isBlank()) {
                            containerMonday.visibility = View.GONE
                        } else {
                            tvBusinessHoursMonday.text = mondayTime
                        }

                        if (tuesdayTime.isBlank()) {
                            containerTuesday.visibility = View.GONE
                        } else {
                            tvBusinessHoursTuesday.text = tuesdayTime
                        }

                        if (wednesdayTime.isBlank()) {
                            containerWednesday.visibility = View.GONE
                        } else {
                            tvBusinessHoursWednesday.text = wednesdayTime
                        }

                        if (thursdayTime.isBlank()) {
                            containerThursday.visibility = View.GONE
                        } else {
                            tvBusinessHoursThursday.text = thursdayTime
                        }

                        if (fridayTime.isBlank()) {
                            containerFriday.visibility = View.GONE
                        } else {
                            tvBusinessHoursFriday.text = fridayTime
                        }

                        if (saturdayTime.isBlank()) {
                            containerSaturday.visibility = View.GONE
                        } else {
                            tvBusinessHoursSaturday.text = saturdayTime
                        }

                        if (sundayTime.isBlank()) {
                            containerSunday.visibility = View.GONE
                        } else {
                            tvBusinessHoursSunday.text = sundayTime
                        }
                    }

                    // operatorName, address and feeParking are checked with isBlank through the
                    // receiver. The remark fields use isNullOrBlank on it, which covers null
                    // values.
                    if (operatorName.isBlank()) {
                        containerOperator.visibility = View.GONE
                    } else {
                        tvOperatorContent.text = it.operatorName
                    }

                    if (it.remarkDC.isNullOrBlank()) {
                        containerDcRemark.visibility = View.GONE
                    } else {
                        tvDcRemarkContent.text = it.remarkDC
                    }

                    if (it.remarkAC.isNullOrBlank()) {
                        containerAcRemark.visibility = View.GONE
                    } else {
                        tvAcRemarkContent.text = it.remarkAC
                    }

                    if (feeParking.isBlank()) {
                        containerParkingFee.visibility = View.GONE
                    } else {
                        tvParkingFeeContent.text = it.feeParking
                    }

                    if (it.remarkParking.isNullOrBlank()) {
                        containerParkingRemark.visibility = View.GONE
                    } else {
                        tvParkingRemarkContent.text = it.remarkParking
                    }

                    if (feeIdle.isBlank()) {
                        containerIdleFee.visibility = View.GONE
                    } else {
                        tvIdleFeeContent.text = it.feeIdle
                    }

                    if (it.remarkIdle.isNullOrBlank()) {
                        containerIdleRemark.visibility = View.GONE
                    } else {
                        tvIdleRemarkContent.text = it.remarkIdle
                    }
                    if (it.remark.isNullOrBlank()) {
                        containerRemark.visibility = View.GONE
                    } else {
                        tvRemarkContent.text = it.remark
                    }

                    // Toggles containerSubInfo and swaps the button text and trailing icon
                    // together. The four-argument call sets only the right-hand drawable and
                    // clears the others.
                    btnCheckMore.setOnClickListener {

                        when {
                            isHeaderExpanded -> {
                                isHeaderExpanded = false
                                containerSubInfo.visibility = View.GONE
                                btnCheckMore.text = getString(R.string.check_more)
                                btnCheckMore.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_check_more,
                                    0
                                )
                            }

                            else -> {
                                isHeaderExpanded = true
                                containerSubInfo.visibility = View.VISIBLE
                                btnCheckMore.text = getString(R.string.check_less)
                                btnCheckMore.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_check_less,
                                    0
                                )
                            }
                        }
                    }
                }

                binding.btnGoToCharging.apply {
                    // Visibility depends on the account state in the model, not on this station.
                    // Enabled depends on the station's status field.
                    visibility = if (checkBtnGoToChargingVisiable()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // A status of 0 leaves the button visible but disabled.
                    isEnabled = it.status != 0

                    setOnClickListener {
                        // Navigates with the nav action from this fragment to the charging screen.
                        redirect(R.id.action_charging_station_detail_to_charging)
                    }
                }

                // Passes the whole item to the model, which handles opening the map.
                binding.btnOpenMap.setOnClickListener { _ ->
                    model.goToGoogleMap(it)
                }
            }
        }
    }

    // Orders connectors by status priority, then splits them into fast and slow lists
    private fun sortConnectors(chargingMapDisplayItem: ChargingMapDisplayItem) {
        // The position in this array is the display priority. A connector whose status is not
        // listed here never reaches destList and so is not shown at all.
        val statusArray = arrayOf(
            ConnectorStatusEnum.AVAILABLE.apiIndex,
            ConnectorStatusEnum.CHARGING.apiIndex,
            ConnectorStatusEnum.RESERVED.apiIndex,
            ConnectorStatusEnum.OVERTIME.apiIndex,
            ConnectorStatusEnum.UPCOMING.apiIndex,
            ConnectorStatusEnum.MAINTENANCE.apiIndex,
            ConnectorStatusEnum.BREAKDOWN.apiIndex,
            ConnectorStatusEnum.FINISH.apiIndex,
            ConnectorStatusEnum.ERROR.apiIndex
        )

        val srcList = arrayListOf<EVChargingConnector>()
        val destList = arrayListOf<EVChargingConnector>()

        // Flattens the connectors of every EVSE into one list, in EVSE order.
        chargingMapDisplayItem.evses.forEach {
            srcList.addAll(it.connectors)
        }


        // sortBy is stable and orders by the raw status value. Within one status group, connectors
        // then keep their ascending relative order; the array order below decides the order
        // between groups.
        if (srcList.size > 1) {
            srcList.sortBy {
                it.connectorStatus
            }
        }

        // Builds the result one status at a time. For example, statuses FINISH, AVAILABLE,
        // CHARGING come out as AVAILABLE, CHARGING, FINISH. The cost is one full pass over srcList
        // for each of the nine statuses.
        statusArray.forEach {
            srcList.forEach { connector ->
                if (connector.connectorStatus == it) {
                    destList.add(connector)
                }
            }
        }

        // The lists are cleared before refilling, so a repeated emission does not duplicate rows.
        listAll.clear()
        listFast.clear()
        listSlow.clear()
        destList.forEach {
            listAll.add(it)
            when (it.powerType) {
                0 -> {
                    listSlow.add(it)
                }
                1 -> {
                    listFast.add(it)
                }
            }
        }

        // Called after the lists are filled, because initTabs decides visibility from their sizes.
        // The first render always shows listAll.
        initTabs()
        refreshChargingConnectorList(listAll)
    }

    private fun initTabs() {
        // Tabs appear only when the station has both fast and slow connectors; with only one kind,
        // listAll already shows everything. A listener is added on each call.
        if (listFast.size > 0 && listSlow.size > 0) {
            binding.tabChargingConnectorList.isVisible = true
            binding.tabChargingConnectorList.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Positions 0, 1 and 2 map to all, fast and slow. Any other position, or a
                    // null tab, leaves the rows as they are.
                    when (tab?.position) {
                        0 -> {
                            refreshChargingConnectorList(listAll)
                        }
                        1 -> {
                            refreshChargingConnectorList(listFast)
                        }
                        2 -> {
                            refreshChargingConnectorList(listSlow)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })
        } else {
            binding.tabChargingConnectorList.isVisible = false
        }
    }

    /**
     * Rebuilds the connector section from scratch: clears every row, then inflates one row per
     * connector in list order.
     */
    private fun refreshChargingConnectorList(chargingConnectors: List<EVChargingConnector>) {
        binding.llChargingConnector.removeAllViews()
        val inflater = LayoutInflater.from(context)
        chargingConnectors.forEach {
            // Inflated without a parent and attached at the end with addView, so the layout params
            // come from the container.
            val itemBinding = ItemViewChargingConnectorBinding.inflate(inflater)
            with(itemBinding) {
                // The auto-charge icon shows only when the capability list contains 1.
                imageAutoCharge.isVisible = it.capability.contains(1)
                tvConnectorId.text = it.connectorId

                // Copies connectorId as plain text to the system clipboard, then confirms with a
                // snackbar.
                btnCopyId.setOnClickListener { _ ->
                    val clipboard =
                        chargingActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip =
                        ClipData.newPlainText(
                            "充電槍ID",
                            it.connectorId
                        )

                    clipboard.setPrimaryClip(clip)
                    showMsgSnackBar(getString(R.string.copy_success))
                }

                // Reads the field that the observer set just before sortConnectors ran.
                when (displayMode){
                    1 -> {
                        tvConnectorStatus.visibility = View.GONE
                    }
                    else -> {
                        var connectorStatusDrawable: Drawable?
                        var connectorStatusTextColor: Int

                        // Only the AVAILABLE status gets the enabled icon and green text. Every
                        // other status, including CHARGING and RESERVED, gets the disabled icon
                        // and red text.
                        when (it.connectorStatus) {
                            ConnectorStatusEnum.AVAILABLE.apiIndex -> {
                                connectorStatusDrawable = getDrawable(R.drawable.ic_charging_status_enable
                                )
                                connectorStatusTextColor = getColor(R.color.blue_green_dark
                                )

                            }
                            else -> {
                                connectorStatusDrawable = getDrawable(R.drawable.ic_charging_status_disable
                                )
                                connectorStatusTextColor = getColor(R.color.red_dark
                                )
                            }
                        }

                        // The icon goes on the left; the other three positions are cleared.
                        tvConnectorStatus.setCompoundDrawablesWithIntrinsicBounds(
                            connectorStatusDrawable,
                            null,
                            null,
                            null
                        )

                        tvConnectorStatus.setTextColor(connectorStatusTextColor)
                        tvConnectorStatus.text = getConnectorStatusString(it.connectorStatus)

                    }
                }

                // The type string is compared case-insensitively against each enum's type value.
                // Anything that does not match yields 0.
                val connectorTypeImage = when {
                    it.connectorType.equals(ConnectorTypeEnum.CHADEMO.type, true) -> {
                        R.drawable.ic_charging_connector_chademo
                    }
                    it.connectorType.equals(ConnectorTypeEnum.J1772.type, true) -> {
                        R.drawable.ic_charging_connector_j1772
                    }
                    it.connectorType.equals(ConnectorTypeEnum.TPC.type, true) -> {
                        R.drawable.ic_charging_connector_tpc
                    }
                    it.connectorType.equals(ConnectorTypeEnum.TYPE2.type, true) -> {
                        R.drawable.ic_charging_connector_type2
                    }
                    it.connectorType.equals(ConnectorTypeEnum.CCS1.type, true) -> {
                        R.drawable.ic_charging_connector_ccs1
                    }
                    it.connectorType.equals(ConnectorTypeEnum.CCS2.type, true) -> {
                        R.drawable.ic_charging_connector_ccs2
                    }
                    else -> {
                        0
                    }
                }

                // With 0, no image is set and the layout's default drawable stays.
                if (connectorTypeImage != 0) {
                    imageConnectorType.setImageResource(connectorTypeImage)
                }

                tvConnectorType.text = it.connectorType
                // toInt truncates. For example, maxPower 7.4 and maxVoltage 220.0 give "7kW 220V".
                // If both are null, the text is left at its layout default.
                when {
                    it.maxPower != null && it.maxVoltage != null -> {
                        tvConnectorSpecification.text =
                            "${it.maxPower?.toInt()}kW ${it.maxVoltage?.toInt()}V"
                    }
                    it.maxPower != null -> {
                        tvConnectorSpecification.text = "${it.maxPower?.toInt()}kW"
                    }
                    it.maxVoltage != null -> {
                        tvConnectorSpecification.text = "${it.maxVoltage?.toInt()}V"
                    }
                }

                // Only opens the confirmation dialog; the dialog's confirm button just dismisses
                // it.
                btnReleaseLock.setOnClickListener {
                    showReleaseLockDialog()
                }

                binding.llChargingConnector.addView(itemBinding.root)
            }
        }
    }

    private fun showChargingStationImageDialog(images: List<String>) {
        // Shown on childFragmentManager under a fixed tag, with the full image list handed to the
        // content fragment.
        NoButtonNoMarginDialog(
            getString(R.string.charging_station_image),
            ChargingStationImageFragment(images),
            true
        ).also {
            it.show(childFragmentManager, DIALOG_TAG_IMAGE)
        }
    }

    private fun showReleaseLockDialog() {
        // Both buttons end with the dialog closing; the right button's callback only dismisses it.
        TwoButtonDialog(
            getString(R.string.release_lock_dialog_title),
            JustTextFragment(getString(R.string.release_lock_dialog_content)),
            leftButtonText = getString(R.string.select_cancel),
            rightButtonText = getString(R.string.btn_text_confirm),
            rightButtonClickCallback = { dialog ->
                dialog?.dismiss()
            }
        ).also {
            it.show(childFragmentManager, DIALOG_TAG_RELEASE_LOCK)
        }
    }


    /**
     * Returns true only when the data shows an account, no payment and no active charge. A missing
     * customerChargingStatus falls back to the init data, and missing init data means false. For
     * example, hasAcct true, hasPayment false and hasCharge false gives visible.
     */
    private fun checkBtnGoToChargingVisiable(): Boolean {
        val initData = model.chargingMapInitData.value
        val customerChargingStatus = model.customerChargingStatus.value
        if (initData == null) {
            return false
        }

        // Each field prefers the customer status value and falls back to the init data only when
        // customerChargingStatus itself is null.
        val isAuthorized = customerChargingStatus?.hasAcct ?: initData.hasAcct
        val hasPayment = customerChargingStatus?.hasPayment ?: initData.hasPayment
        val isCharging = customerChargingStatus?.hasCharge ?: initData.hasCharge

        if (!isAuthorized) {
            return false
        }

        if (hasPayment) {
            return false
        }

        if (isCharging) {
            return false
        }

        return true
    }

    companion object {
        /**
         * Tags used to identify the two dialogs in childFragmentManager.
         */
        private const val DIALOG_TAG_IMAGE = "dialog_tag_image"
        private const val DIALOG_TAG_RELEASE_LOCK = "dialog_tag_release_lock"
    }
}
