/*
 * Shows service points on a map with three tabs (repair factories, showrooms, certified used
 * cars), a swipeable card banner and a bottom-sheet list. A tab click stores the tab index in the
 * shared view model and asks it for pins around the current camera position. Each pins emission
 * then rebuilds the map markers, the banner and the list. Swiping the banner focuses the matching
 * marker. Model events open a search dialog cached per tab, or a no-result dialog that can start
 * the search again. The view binding is only valid between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

import android.graphics.drawable.Drawable
import android.os.Bundle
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
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.MapBaseFragment
import com.miretia.toyota.citydriver.official.databinding.ButtonFloatFindMeBinding
import com.miretia.toyota.citydriver.official.databinding.FragmentServicePointBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils

class ServicePointFragment : MapBaseFragment<ServicePointItem>() {

    companion object {
        /**
         * These indexes also index the dialogs list and ServiceType.values() in the search
         * handler, so the search dialog only matches the tab's pins if the enum lists FACTORY,
         * EXHIBITION, CERTIFIED in this order.
         */
        private const val TAB_FACTORY_INDEX = 0
        private const val TAB_CENTER_INDEX = 1
        private const val TAB_OLD_INDEX = 2
        /**
         * The search tag gets the tab index appended, e.g. "dialog_tag_search1" on the showroom
         * tab, so each tab's dialog has its own tag.
         */
        private const val DIALOG_TAG_SEARCH = "dialog_tag_search"
        private const val DIALOG_TAG_NO_SEARCH_RESULT = "dialog_tag_no_search_result"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws if it is
     * read outside that window.
     */
    private var _binding: FragmentServicePointBinding? = null
    /**
     * Scoped to the activity, so the tab index, pins and selection outlive this fragment's view.
     */
    override val model: ServicePointViewModel by activityViewModels()
    override val maxZoom: Float
        get() = 21.0f
    override val minZoom: Float
        get() = 1.0f
    override val defaultZoomLevel: Float
        get() = 16.0f
    private val binding: FragmentServicePointBinding
        get() = _binding!!
    private val servicePointActivity: ServicePointActivity
        get() = requireActivity() as ServicePointActivity
    override val mapView: FragmentContainerView
        get() = binding.map
    override val btnMyLocation: View
        get() = binding.btnFindMe.root
    override val btnMyLocationBinding: ButtonFloatFindMeBinding
        get() = binding.btnFindMe
    override val btnShowMap: View
        get() = binding.btnShowMap
    override val textShowMap: View
        get() = binding.tvShowMap
    override val btnShowList: View
        get() = binding.btnShowList.root
    override val bannerView: View
        get() = binding.banner
    /**
     * The layout's banner is a generic BannerViewPager, so the cast is unchecked; pages must be
     * ServicePointItem, which the adapter set in setupBanner supplies.
     */
    @Suppress("UNCHECKED_CAST")
    override val banner: BannerViewPager<ServicePointItem>
        get() = binding.banner as BannerViewPager<ServicePointItem>
    override val bottomSheetView: View
        get() = binding.bottomSheet.root
    override val bottomSheetViewHeader: View
        get() = binding.bottomSheet.layoutHeader
    override val textFoundCount: TextView
        get() = binding.bottomSheet.tvFindCount
    private val textFoundStartPart: TextView
        get() = binding.bottomSheet.tvFound
    private val textFoundEndPart: TextView
        get() = binding.bottomSheet.tvFindEnd

    /**
     * Shared by the list adapter and the banner adapter, so a row and a card trigger the same
     * actions.
     */
    private val itemClickListener = object : ServicePointItemClickListener {
        override fun onDetailClick(item: ServicePointItem) {
            model.goToDetail(item)
        }

        override fun onDialClick(item: ServicePointItem) {
            // An empty contact string shows a snackbar instead of attempting a call.
            if (item.data.contact.isNotEmpty()) {
                mActivity.tryMakePhoneCall(item.data.contact)
            } else {
                showMsgSnackBar(getString(R.string.service_point_missing_contact))
            }
        }

        override fun onOpenMapAppClick(item: ServicePointItem) {
            model.goToGoogleMap(item)
        }
    }

    private val listAdapter = ServicePointListAdapter(itemClickListener)

    /**
     * One search dialog per tab, three slots for the three tab indexes. A dialog is created on the
     * first search of its tab and reused after that, so it keeps the camera position from when it
     * was created.
     */
    private val dialogs = arrayListOf<ServicePointSearchDialog?>(null, null, null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicePointBinding.inflate(inflater)

        // The cast throws if the layout holds no SupportMapFragment; passing this registers the
        // fragment as the map-ready callback.
        mapFragment = childFragmentManager.findFragmentById(mapView.id) as SupportMapFragment
        mapFragment?.getMapAsync(this)

        // Passes 0 to setIndex each time the view is created, including when it is recreated.
        model.setIndex(0)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so base-class teardown can still reach the views.
        _binding = null
    }

    override fun initView() {
        super.initView()

        servicePointActivity.setTitle(getString(R.string.service_point_title))

        // The header and footer decorations and the scroll listener come from the base class and
        // tie the list to the bottom-sheet behaviour.
        binding.bottomSheet.rcList.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = listAdapter
            addItemDecoration(listHeader)
            addItemDecoration(listFooter)
            addOnScrollListener(bottomSheetListScrollListener)
        }

        // Each tab logs its analytics event before switching.
        binding.tvFactory.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.POI.POI_AutoRepair_Btn.toString())
            handleTabClickFormFactory()
        }
        binding.tvCenter.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.POI.POI_Showroom_Btn.toString())
            handleTabClickFormCenter()
        }
        binding.tvOld.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.POI.POI_Second_hand_Btn.toString())
            handleTabClickFormOld()
        }
    }

    override fun initObserves() {
        super.initObserves()

        // Each emission redraws markers, banner and list together, so all three always show the
        // same list. isGetBySearch picks the header wording and the activity's search button icon.
        model.pins.observe(viewLifecycleOwner) { list ->
            setupMapMarkers(list)

            setupBanner(list, banner)

            updateBottomSheet(list)

            val text: String
            val icon: Drawable?

            if (model.isGetBySearch) {
                text = getString(R.string.service_point_find_start_with_search)
                icon = getDrawable(R.drawable.ic_magnifier_with_point)
            } else {
                text = getString(R.string.service_point_find_start)
                icon = getDrawable(R.drawable.ic_magnifier_enable)
            }

            textFoundStartPart.text = text
            servicePointActivity.setButtonSearchImage(icon)
        }

        model.searchClickEvent.observe(viewLifecycleOwner, EventObserver {
            // An unset tab falls back to 0. With no camera position yet, nothing is shown.
            val tabIndex = model.tabIndex.value ?: 0
            val serviceType = ServiceType.values()[tabIndex]
            val lng = currentCameraPosition

            if (lng != null) {
                if (dialogs[tabIndex] == null) {
                    dialogs[tabIndex] = ServicePointSearchDialog.createInstance(serviceType, lng)
                }

                // Showing again the same cached instance reopens the tab's earlier dialog.
                dialogs[tabIndex]?.show(childFragmentManager, DIALOG_TAG_SEARCH + tabIndex)
            }
        })

        model.noSearchResultEvent.observe(viewLifecycleOwner, EventObserver {
            showNoSearchResultDialog(it)
        })

        // Exactly one tab gets the red text and a visible indicator, and the tab's suffix fills
        // the end of the "found" header; any value outside 0..2 throws.
        model.tabIndex.observe(viewLifecycleOwner) {
            val selectedColor = getColor(R.color.red_normal)
            val normalColor = getColor(R.color.black_gray)

            val textEnd = when (it) {
                TAB_FACTORY_INDEX -> {
                    binding.tvFactory.setTextColor(selectedColor)
                    binding.viewIndicatorFactory.visibility = View.VISIBLE

                    binding.tvCenter.setTextColor(normalColor)
                    binding.viewIndicatorCenter.visibility = View.INVISIBLE

                    binding.tvOld.setTextColor(normalColor)
                    binding.viewIndicatorOld.visibility = View.INVISIBLE

                    getString(R.string.service_point_find_end_factory)
                }

                TAB_CENTER_INDEX -> {
                    binding.tvFactory.setTextColor(normalColor)
                    binding.viewIndicatorFactory.visibility = View.INVISIBLE

                    binding.tvCenter.setTextColor(selectedColor)
                    binding.viewIndicatorCenter.visibility = View.VISIBLE

                    binding.tvOld.setTextColor(normalColor)
                    binding.viewIndicatorOld.visibility = View.INVISIBLE

                    getString(R.string.service_point_find_end_center)

                }

                TAB_OLD_INDEX -> {
                    binding.tvFactory.setTextColor(normalColor)
                    binding.viewIndicatorFactory.visibility = View.INVISIBLE

                    binding.tvCenter.setTextColor(normalColor)
                    binding.viewIndicatorCenter.visibility = View.INVISIBLE

                    binding.tvOld.setTextColor(selectedColor)
                    binding.viewIndicatorOld.visibility = View.VISIBLE

                    getString(R.string.service_point_find_end_old)

                }

                else -> {
                    throw RuntimeException()
                }
            }
            textFoundEndPart.text = textEnd
        }
    }


    /**
     * Runs once the map has a position. It replays the stored tab through its handler (null counts
     * as factory), so pins are fetched for the camera position now known, also after the view is
     * recreated.
     */
    override fun initMap(myPosition: LatLng) {
        when (model.tabIndex.value) {
            null, TAB_FACTORY_INDEX -> {
                handleTabClickFormFactory()
            }

            TAB_CENTER_INDEX -> {
                handleTabClickFormCenter()
            }

            TAB_OLD_INDEX -> {
                handleTabClickFormOld()
            }

            else -> {
                throw RuntimeException()
            }
        }

    }

    override fun getIconResId(item: ServicePointItem): Int? {
        return R.drawable.ic_pin_toyota
    }

    override fun getFocusedIconResId(item: ServicePointItem): Int? {
        return R.drawable.ic_pin_toyota_on
    }

    /**
     * Markers are matched by tag equality with the model's item at that index; collection!! throws
     * if the marker collection does not exist yet.
     */
    private fun findMarker(index: Int): Marker? {
        return collection!!.markers.find { it.tag == model.getServicePointItem(index) }
    }

    /**
     * Reselecting the item that is already selected only switches the model back to banner mode.
     * Otherwise focus moves only if the marker is on the map.
     */
    override fun markerFocused(index: Int) {
        val preSelectedIndex = model.currentSelected.value
        if (preSelectedIndex != null && preSelectedIndex.index == index) {
            model.setMapItemModeToBanner()
            return
        }

        val mMarker = findMarker(index)
        //確認地圖上有該點位再繼續
        mMarker?.let {
            model.markerFocus(it)
        }
    }

    private fun updateBottomSheet(items: List<ServicePointItem>) {
        textFoundCount.text = items.size.toString()
        listAdapter.submitList(items)
    }

    /**
     * The tab index is set before the position check, so the tab UI updates even while the camera
     * position is still null; the fetch then happens when initMap calls this handler again.
     */
    private fun handleTabClickFormFactory() {
        model.setTabIndex(TAB_FACTORY_INDEX)

        val pos = currentCameraPosition ?: return

        model.getPins(pos, ServiceType.FACTORY)

    }

    private fun handleTabClickFormCenter() {
        model.setTabIndex(TAB_CENTER_INDEX)

        val pos = currentCameraPosition ?: return

        model.getPins(pos, ServiceType.EXHIBITION)
    }

    private fun handleTabClickFormOld() {
        model.setTabIndex(TAB_OLD_INDEX)

        val pos = currentCameraPosition ?: return

        model.getPins(pos, ServiceType.CERTIFIED)
    }

    /**
     * Runs on every pins emission and configures the banner before create(list) builds its pages.
     */
    private fun setupBanner(
        list: List<ServicePointItem>,
        banner: BannerViewPager<ServicePointItem>
    ): BannerViewPager<ServicePointItem> {
        return banner.apply {
            setLifecycleRegistry(lifecycle)
            setAdapter(ServicePointBannerAdapter(itemClickListener))

            // 15dp is used both as the gap between pages and as the width of the neighbouring
            // cards that peek in on each side.
            val interval = BannerUtils.dp2px(15f)
            // No looping and no autoplay, so page positions stay equal to item indexes, which
            // markerFocused relies on.
            setCanLoop(false)
            setPageMargin(interval)
            setAutoPlay(false)
            setRevealWidth(interval, interval)
            setIndicatorVisibility(View.GONE)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Swiping to card n focuses the marker for item n.
                    markerFocused(position)
                }
            })

            create(list)
        }
    }

    private fun showNoSearchResultDialog(type: ServiceType) {
        // Used as an expression, so the when must cover every ServiceType; a new type needs its
        // own message here before the code compiles.
        val message = when (type) {
            ServiceType.FACTORY -> {
                getString(R.string.map_no_search_result_factory)
            }
            ServiceType.EXHIBITION -> {
                getString(R.string.map_no_search_result_exhibition)
            }
            ServiceType.CERTIFIED -> {
                getString(R.string.map_no_search_result_certified_used_cars)
            }
        }

        // The right button dismisses the dialog (the dialog may be null) and then calls
        // model.handleSearchClick; no callback is set for the left button here.
        val dialog = TwoButtonDialog(
            title = getString(R.string.map_no_search_result_title),
            fragment = JustTextFragment(message),
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.map_re_search),
            rightButtonClickCallback = {
                it?.dismiss()
                model.handleSearchClick()
            }
        )
        dialog.show(childFragmentManager, DIALOG_TAG_NO_SEARCH_RESULT)
    }


}
