/*
 * Runs a three-tab road screen: each tab picks a road category, a horizontal list picks one road,
 * and two direction lists of nodes are loaded for that road. A tab change or a later resume calls
 * updateHorizontalRoadList(), which either reuses a cached road list or asks the view model for
 * one; the view model's observers fill the cache and call the list overload. The list overload
 * picks the road saved in preferences for the tab and starts the two node queries, whose results
 * go back through the left and right node observers. mCurrentTab, mCurrentRoadId, the cached road
 * lists and the preferences store (last tab, and last road for each tab) are shared across these
 * steps.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.RoadData
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.base.BaseTrafficCCTVFragment
import com.miretia.toyota.citydriver.official.databinding.RealTimeListFragmentBinding
import com.miretia.toyota.citydriver.official.local.sharedPreferences.MyToyotaSharedPreferenceStore
import com.miretia.toyota.citydriver.official.ui.realtime.traffic.RealTimeTrafficFragment
import com.miretia.toyota.citydriver.official.utility.MiretiaDefaultBuilderUtil
import kotlin.math.max
import timber.log.Timber

class RealTimeListFragment : BaseTrafficCCTVFragment() {
    companion object {
        const val TAB_NATIONAL_FREEWAY = 0
        const val TAB_HIGHWAY = 1
        const val TAB_URBAN_EXPRESSWAY = 2
        /**
         * These defaults are written into preferences by initView whenever a tab's saved road id
         * is null or empty, and the national one is also the starting mCurrentRoadId.
         */
        private const val DEFAULT_NATIONAL_ROAD_ID = "166"
        private const val DEFAULT_HIGHWAY_ROAD_ID = "4090"
        private const val DEFAULT_EXPRESSWAY_ROAD_ID = "10"
        /**
         * Held in the companion, so the flag is shared by every instance and nothing shown resets
         * it: only the first onResume in the process skips the reload.
         */
        var isFirstResume = true
        fun newInstance() = RealTimeListFragment()
    }
    
    /**
     * The factory passes the base fragment's repository and IO dispatcher, because the view model
     * takes constructor arguments.
     */
    override val model: RealTimeListViewModel by viewModels() {
        RealTimeListViewModelFactory(miretiaRepository, ioDispatcher)
    }
    
    //複寫此屬性，方便共用 BaseTrafficCCTVFragment 裡的 function
    override var mCurrentRoadId: String = DEFAULT_NATIONAL_ROAD_ID
    
    private var _binding: RealTimeListFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, which is why the async callbacks
     * below go through _binding instead.
     */
    private val binding get() = _binding!!
    
    private lateinit var queryRoadLink: QueryRoadLink
    
    private lateinit var horizontalRoadAdapter: HorizontalTrafficRoadAdapter
    

    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The non-null assertion throws if the store has no saved tab, so the store must return a
        // value before the first view is created.
        mCurrentTab = MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedTab!!
        _binding = RealTimeListFragmentBinding.inflate(layoutInflater, container, false)
        
        return binding.root
    }
    
    private fun loadRoadLinkData() {
        val workRequest = OneTimeWorkRequest.Builder(RealTimeTrafficFragment.GetRoadLinkWorker::class.java)
            .addTag("RoadLink")
            .build()

        WorkManager.getInstance(requireContext().applicationContext).enqueue(workRequest)

        // The tag query returns every work request with this tag, including ones enqueued by
        // earlier calls, so the entry for this request is picked by its id. A finished state also covers failed and
        // cancelled work, which is why the output is checked for null or empty below.
        WorkManager.getInstance(requireContext().applicationContext)
            .getWorkInfosByTagLiveData("RoadLink").observe(viewLifecycleOwner) { workInfos ->
                val workInfo = workInfos.firstOrNull { it.id == workRequest.id }
                if (workInfo != null && workInfo.state.isFinished) {
                    val resultJson = workInfo.outputData.getString("RoadLinkData")

                    if (resultJson.isNullOrEmpty().not()) {
                        val gson = Gson()

                        queryRoadLink =
                            gson.fromJson(resultJson,
                                object : TypeToken<QueryRoadLink>() {}.type)

                        // The parsed road links go to the shared trafficViewModel, not to this
                        // fragment's own model, so other screens that use that view model can read
                        // them.
                        trafficViewModel.setRoadLink(queryRoadLink)
                    }
                }
            }
    }
    
    override fun initView() {
        super.initView()

        // Seeding defaults here lets updateHorizontalRoadList read the saved ids with non-null
        // assertions later.
        if (MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedNationalHighwayId.isNullOrEmpty())
            MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedNationalHighwayId = DEFAULT_NATIONAL_ROAD_ID

        if (MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedHighwayId.isNullOrEmpty())
            MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedHighwayId = DEFAULT_HIGHWAY_ROAD_ID

        if (MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedUrbanExpresswayId.isNullOrEmpty())
            MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedUrbanExpresswayId = DEFAULT_EXPRESSWAY_ROAD_ID

        loadRoadLinkData()

        val roadSelectorLayoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        
        horizontalRoadAdapter = HorizontalTrafficRoadAdapter(horizontalRoadIconClickListener)
        
        //設置tab切換時議題
        binding.apply {
            tblTraffic.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    llTopBar.visibility = View.VISIBLE
                    // A null tab or an unexpected position falls back to the national freeway tab
                    // and sends no analytics event.
                    mCurrentTab = when (tab?.position) {

                        TAB_NATIONAL_FREEWAY -> {
                            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Helper.TMC_Highway_Btn.toString())
                            TAB_NATIONAL_FREEWAY
                        } //選擇國道
                        TAB_HIGHWAY -> {
                            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Helper.TMC_Expressway_Btn.toString())
                            TAB_HIGHWAY
                        } //選擇快速公路
                        TAB_URBAN_EXPRESSWAY -> {
                            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Helper.TMC_viaduct_Btn.toString())
                            TAB_URBAN_EXPRESSWAY
                        } //選擇都市高架
                        else -> TAB_NATIONAL_FREEWAY
                    }
                    
                    // The tab is saved before the reload, so onCreateView restores it the next
                    // time the view is built.
                    MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedTab = mCurrentTab
                    updateHorizontalRoadList()
                }
                
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                
            })
        }
        
        //設置水平列表及垂直的cctv列表，及cctv列表的捲動事件
        binding.rvHighwaySelector.apply {
            layoutManager = roadSelectorLayoutManager
            adapter = horizontalRoadAdapter
        }
        
        // The node list needs CenterLayoutManager because moveToUserCurrentPosition casts to it;
        // the scroll and touch listeners drive the top bar's show and hide.
        binding.rvHighwayCctvList.layoutManager = CenterLayoutManager(requireContext())
        
        binding.rvHighwayCctvList.adapter = nodeAdapter
        setRecyclerViewScrollListener(binding.rvHighwayCctvList)
        
        binding.rvHighwayCctvList.setOnTouchListener(BarScrollUtil(barScrollEventListener))
        
        //接便是否定位在中心點，讓事件能被執行
        trafficViewModel.setIsUserPositionInCenter(false)
    }
    
    override fun initObserves() {
        super.initObserves()
        
        // The city road response replaces the city cache with a new list, so
        // getCityHorizontalRoadData can reuse it on later tab switches without a new request.
        model.cityRoadList.observe(viewLifecycleOwner, EventObserver { response ->
            mRoadDataList.clear()
            cityRoadKeepDataList?.clear()
            val horizontalRoadList = getHorizontalRoadDataListByCity(response)
            cityRoadKeepDataList = arrayListOf()
            cityRoadKeepDataList!!.addAll(horizontalRoadList)
            mRoadDataList.addAll(horizontalRoadList)
            updateHorizontalRoadList(horizontalRoadList)
        })
        
        model.leftCityExpresswayNodeList.observe(viewLifecycleOwner, EventObserver {
            updateLeftNodeList(it)
        })
        
        model.rightCityExpresswayNodeList.observe(viewLifecycleOwner, EventObserver {
            updateRightNodeList(it)
        })
        
        // The freeway and highway tabs share this response and highwayRoadKeepDataList; the
        // direction bar is hidden here and shown again only if updateDirectionText finds a label.
        model.roadList.observe(viewLifecycleOwner, EventObserver { response ->
            mRoadDataList.clear()
            highwayRoadKeepDataList?.clear()
            binding.clDirection.isVisible = false
            val horizontalRoadList = getHorizontalRoadDataList(response)
            highwayRoadKeepDataList = arrayListOf()
            highwayRoadKeepDataList!!.addAll(horizontalRoadList)
            mRoadDataList.addAll(horizontalRoadList)
            updateHorizontalRoadList(horizontalRoadList)
        })
        
        // The city and the freeway/highway node results feed the same left and right updaters, so
        // only the request made in startQueryCctvList decides which kind arrives.
        model.leftNodeList.observe(viewLifecycleOwner, EventObserver {
            updateLeftNodeList(it)
        })
        
        model.rightNodeList.observe(viewLifecycleOwner, EventObserver {
            updateRightNodeList(it)
        })
        
        // Applied only when the shared view model's tab matches this fragment's tab; otherwise the
        // fragment switches tabs first, and the selected road is then handled on that tab's own
        // reload.
        trafficViewModel.crossHorizontalRoadList.observe(viewLifecycleOwner, EventObserver { roadList ->
            if (mCurrentTab == trafficViewModel.getCurrentTab()) {
                val selectedRoadPosition = trafficViewModel.getSelectedRoadPosition()
                
                val horizontalRoad = trafficViewModel.getSelectedRoad()
                
                if (horizontalRoad != null) {
                    horizontalRoadAdapter.updateSelectedRoad(horizontalRoad)
                    updateCurrentNodeListByRoadId(horizontalRoad.roadId)
                } else {
                    
                    horizontalRoadAdapter.updateSelectedRoadByPosition(selectedRoadPosition)
                    // With no selected road, the node list falls back to the first road in the
                    // list; an empty list would throw here.
                    updateCurrentNodeListByRoadId(roadList[0].roadId)
                    
                }
                binding.rvHighwaySelector.smoothScrollToPosition(selectedRoadPosition)
            } else {
                horizontalRoadAdapter.clearRoadList()
                // Selecting a different tab runs onTabSelected, which updates mCurrentTab and
                // reloads that tab's roads.
                val tab = binding.tblTraffic.getTabAt(trafficViewModel.getCurrentTab())
                binding.tblTraffic.selectTab(tab, true)
            }
            
        })
        trafficViewModel.findUserPosition.observe(viewLifecycleOwner, EventObserver { position ->
            refreshUserCurrentPosition(position.latitude, position.longitude, nodeAdapter.data)
        })

        // Requeries the road last passed to updateCurrentNodeListByRoadId.
        trafficViewModel.refreshData.observe(viewLifecycleOwner, EventObserver { refreshData ->
            if (refreshData) {
                refreshCurrentData(mCurrentRoadId)
            }
        })

        // Both branches animate translationY to 0 from its current value; the visibility change
        // happens only on the frame whose value is 0, so hiding takes up to 1000 ms and showing up
        // to 500 ms.
        trafficViewModel.isScrollingUp.observe(viewLifecycleOwner) {
            if (it) {
                ObjectAnimator.ofFloat(binding.llTopBar, "translationY", 0f).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        // Uses _binding because the animation can still be running after
                        // onDestroyView has cleared the binding.
                        if (value == 0f) _binding?.llTopBar?.visibility = View.GONE
                    }
                    duration = 1000
                    start()
                }
            } else {
                ObjectAnimator.ofFloat(binding.llTopBar, "translationY", 0f).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        if (value == 0f) _binding?.llTopBar?.visibility = View.VISIBLE
                    }
                    duration = 500
                    start()
                }
            }
        }
    }
    
    private fun updateHorizontalRoadList(roadDataList: ArrayList<RoadData>) {
        Timber.d("horizontalRoadList :", roadDataList)
        
        // The saved road id for the current tab decides which road is selected; any other tab
        // value gives "0".
        val selectedRoadId = when (mCurrentTab) {
            TAB_NATIONAL_FREEWAY -> MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedNationalHighwayId!!
            TAB_HIGHWAY -> MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedHighwayId!!
            TAB_URBAN_EXPRESSWAY -> MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedUrbanExpresswayId!!
            else -> "0"
        }
        
        // If this tab is not already selected, onTabSelected fires and calls the no-argument
        // overload, which then reuses the cache that the observers have just filled.
        val tab = binding.tblTraffic.getTabAt(mCurrentTab)
        binding.tblTraffic.selectTab(tab, true)
        
        horizontalRoadAdapter.updateListByTab(roadDataList, mCurrentTab)
        horizontalRoadAdapter.updateSelectedRoadById(selectedRoadId)

        // The position is read after updateSelectedRoadById, so the scroll targets the road that
        // was just selected.
        val position = horizontalRoadAdapter.getSelectedItemPosition()
        binding.rvHighwaySelector.apply {
            this.smoothScrollToPosition(position)
        }

        // Loads the nodes for the saved road even when the adapter holds no road with that id.
        updateCurrentNodeListByRoadId(selectedRoadId)
    }

    override fun onResume() {
        super.onResume()

        // On the first resume the data is loaded by initView instead; on later resumes the current
        // tab is reloaded so that changes made while paused are shown.
        if (isFirstResume.not()) {
            updateHorizontalRoadList()
        } else {
            isFirstResume = false
        }
    }
    
    override fun onPause() {
        super.onPause()
    }
    
    private val horizontalRoadIconClickListener: HorizontalTrafficRoadAdapter.OnRoadIconClickListener =
        object : HorizontalTrafficRoadAdapter.OnRoadIconClickListener {
            override fun onIconClick(data: RoadData, position: Int) {
                
                // The tapped road is marked and passed to the adapter before its id is saved and
                // its nodes are queried.
                data.isSelected = true
                horizontalRoadAdapter.updateSelectedRoad(data)
                
                // The id is saved only under the current tab's key, so each tab keeps its own last
                // road.
                when (mCurrentTab) {
                    TAB_NATIONAL_FREEWAY -> MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedNationalHighwayId = data.roadId
                    TAB_HIGHWAY -> MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedHighwayId = data.roadId
                    TAB_URBAN_EXPRESSWAY -> MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedUrbanExpresswayId = data.roadId
                }
                
                updateCurrentNodeListByRoadId(data.roadId)
            }
        }
    
    fun updateHorizontalRoadList() {
        // Sets the node adapter's type before the road data arrives; the freeway and highway tabs
        // share one fetch path and one cache.
        when (mCurrentTab) {
            TAB_NATIONAL_FREEWAY -> {
                nodeAdapter.updateTypeByTab(TAB_NATIONAL_FREEWAY)
                getHighwayHorizontalRoadData()
            }
            TAB_HIGHWAY -> {
                nodeAdapter.updateTypeByTab(TAB_HIGHWAY)
                getHighwayHorizontalRoadData()
            }
            TAB_URBAN_EXPRESSWAY -> {
                nodeAdapter.updateTypeByTab(TAB_URBAN_EXPRESSWAY)
                getCityHorizontalRoadData()
            }
        }
    }
    
    private fun getHighwayHorizontalRoadData() {
        // Reuse the kept road list if present, otherwise fetch it
        highwayRoadKeepDataList?.takeIf {
            it.size > 0
        }?.also {
            updateHorizontalRoadList(it)
        } ?: run {
            model.getKMPTRoadList(MiretiaDefaultBuilderUtil.getBuilder(requireContext()))
        }
    }
    
    private fun getCityHorizontalRoadData() {
        // Reuse the kept road list if present, otherwise fetch it
        cityRoadKeepDataList?.takeIf {
            it.size > 0
        }?.also {
            updateHorizontalRoadList(it)
        } ?: run {
            model.getKMPTRoadCityList(MiretiaDefaultBuilderUtil.getBuilder(requireContext()))
        }
    }
    
    private fun updateDirectionText(type: String) {
        binding.apply {
            tvLeftDirectionLabel.text = getLeftDirectionText(type)
            tvRightDirectionLabel.text = getRightDirectionText(type)
            
            // The direction bar is only shown here, never hidden; for highway data, the roadList
            // observer hides it first.
            if (tvLeftDirectionLabel.text.isNullOrEmpty().not()) {
                //顯示北向南向的文字
                setDirectionView(true)
            }
        }
    }
    
    private fun updateCurrentNodeListByRoadId(roadId: String) {
        // Direction labels change only when the id matches a known road; the query below runs
        // either way.
        getRoadDataByID(roadId)?.let {
            updateDirectionText(it.type)
        }
        
        // Stored before the query so that the refreshData observer requeries this road.
        mCurrentRoadId = roadId
        startQueryCctvList(roadId)
        
    }
    
    override fun setDirectionView(isNeedToShow: Boolean) {
        binding.clDirection.isVisible = isNeedToShow
    }

    override fun moveToUserCurrentPosition(position: Int) {
        binding.rvHighwayCctvList.apply {
            isMoveUserPositionToCenter = true
            // Posting defers the scroll until the list has laid out its current data.
            post {
                trafficViewModel.updateScrollingState(false)
                (layoutManager as CenterLayoutManager).scrollToPositionWithOffset(max(0, position - 1), 200)
                trafficViewModel.setIsUserPositionInCenter(true)
            }
        }
    }

    override fun refreshCurrentData(id: String) = startQueryCctvList(id)

    override fun startQueryCctvList(routeId: String) {
        // Both direction lists and the adapter are cleared first, so the two new responses do not
        // merge with the previous road's nodes.
        mCurrentLeftNodeDataList?.clear()
        mCurrentRightNodeDataList?.clear()
        
        clearNodeAdapter()
        
        val builder = MiretiaDefaultBuilderUtil.getBuilder(requireContext())
        
        // One request per direction of the route
        val leftRequest = GetKMPTNodeRequest(
            builder.userNameApp,
            builder.dxidApp,
            builder.packageNameApp,
            builder.deviceTypeApp,
            builder.gatewayTokenApp,
            "${routeId}1")
        
        // Each side's route key is the route id plus a direction digit: route "166" gives "1661"
        // for the left request and "1660" for the right.
        val rightRequest = GetKMPTNodeRequest(
            builder.userNameApp,
            builder.dxidApp,
            builder.packageNameApp,
            builder.deviceTypeApp,
            builder.gatewayTokenApp,
            "${routeId}0")
        
        // The urban tab uses the city endpoint and the other two use the freeway one; for any
        // other tab value, no request is sent.
        when (mCurrentTab) {
            TAB_NATIONAL_FREEWAY, TAB_HIGHWAY -> model.getTwoSideNodeList(leftRequest, rightRequest)
            TAB_URBAN_EXPRESSWAY -> model.getCityTwoSideNodeList(leftRequest, rightRequest)
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        
        // Clearing the binding lets the view be released while the fragment lives on; any later
        // use of binding throws.
        _binding = null
    }
}
