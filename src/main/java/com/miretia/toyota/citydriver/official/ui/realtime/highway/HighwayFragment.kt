/*
 * Shows the highway tab of a real-time traffic screen as a list of camera nodes along one road,
 * split into two directions. Road-selection events from the shared traffic view model set the
 * current road id. A new id sends two node requests, one per direction, and their results come
 * back through this fragment's own view model into the base class's left and right lists. The road
 * list is fetched on resume only while the local copy is empty. LAST_SELECTED_ROAD_ID sits in the
 * companion object, so it is shared across instances.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.highway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miretia.hotaiandroidappsharelib.model.RoadData
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.base.BaseTrafficCCTVFragment
import com.miretia.toyota.citydriver.official.databinding.HighwayFragmentBinding
import com.miretia.toyota.citydriver.official.ui.realtime.BarScrollUtil
import com.miretia.toyota.citydriver.official.ui.realtime.CenterLayoutManager
import com.miretia.toyota.citydriver.official.ui.realtime.traffic.RealTimeTrafficFragment
import com.miretia.toyota.citydriver.official.utility.MiretiaDefaultBuilderUtil
import kotlin.math.max

class HighwayFragment : BaseTrafficCCTVFragment() {
    private var _binding: HighwayFragmentBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    override val model: HighwayViewModel by viewModels {
        HighwayViewModelFactory(miretiaRepository, ioDispatcher)
    }
    /**
     * Holds DEFAULT_ROAD_ID until a road event replaces it. refreshData events always reload this
     * id.
     */
    override var mCurrentRoadId: String = DEFAULT_ROAD_ID

    /**
     * Local copy of the horizontal road list. In onResume, its being non-empty means the road list
     * is pushed to the traffic view model instead of fetched again.
     */
    private var myRoadDataList: ArrayList<RoadData> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HighwayFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.rvHighwayCctvList.apply {
            layoutManager = CenterLayoutManager(requireContext())
            adapter = nodeAdapter
            setRecyclerViewScrollListener(this)
            setOnTouchListener(BarScrollUtil(barScrollEventListener))
        }
        // Starts false. moveToUserCurrentPosition sets it back to true after scrolling.
        trafficViewModel.setIsUserPositionInCenter(false)
    }

    override fun initObserves() {
        super.initObserves()
        trafficViewModel.currentRoadIdForHighway.observe(viewLifecycleOwner, EventObserver {
            // The LAST_ROAD value is mapped to the last selected id, so coming back to this tab
            // restores the previous road.
            updateCurrentNodeListByRoadId(if (it == RealTimeTrafficFragment.LAST_ROAD) LAST_SELECTED_ROAD_ID else it)
        })
        trafficViewModel.crossRoadIdForHighway.observe(viewLifecycleOwner, EventObserver {
            updateCurrentNodeListByRoadId(it)
        })
        trafficViewModel.refreshData.observe(viewLifecycleOwner, EventObserver {
            if (it) refreshCurrentData(mCurrentRoadId)
        })
        trafficViewModel.findUserPosition.observe(viewLifecycleOwner, EventObserver {
            refreshUserCurrentPosition(it.latitude, it.longitude, nodeAdapter.data)
        })

        model.roadList.observe(viewLifecycleOwner, EventObserver {
            // Both lists are cleared first, so a repeated roadList event replaces the entries
            // instead of appending duplicates.
            myRoadDataList.clear()
            mRoadDataList.clear()
            getHorizontalRoadDataList(it).also { list ->
                myRoadDataList.addAll(list)
                // Assigns the same list object, not a copy, so the clear on a later event also
                // empties highwayRoadKeepDataList before it is refilled.
                highwayRoadKeepDataList = myRoadDataList
                mRoadDataList.addAll(list)
                trafficViewModel.updateHorizontalRoadList(list)
            }
        })

        model.leftNodeList.observe(viewLifecycleOwner, EventObserver {
            updateLeftNodeList(it)
        })

        model.rightNodeList.observe(viewLifecycleOwner, EventObserver {
            updateRightNodeList(it)
        })
    }

    override fun refreshCurrentData(id: String) {
        startQueryCctvList(id)
    }

    /**
     * Always records the id and updates the direction labels. The query runs only when the id
     * differs from LAST_SELECTED_ROAD_ID or on first entry. For example, with "4090" already
     * selected, another "4090" event after first entry does not refetch.
     */
    private fun updateCurrentNodeListByRoadId(id: String) {
        mCurrentRoadId = id
        // 更新方向文字
        getRoadDataByID(id)?.let { updateDirectionText(it.type) }
        if (LAST_SELECTED_ROAD_ID != mCurrentRoadId || isFirstTimeIn) {
            LAST_SELECTED_ROAD_ID = mCurrentRoadId
            startQueryCctvList(id)
            // 判斷第一次進入
            isFirstTimeIn = false
        }
    }

    override fun onResume() {
        super.onResume()
        mCurrentTab = TAB_HIGHWAY
        nodeAdapter.updateTypeByTab(TAB_HIGHWAY)
        if (myRoadDataList.size > 0) {
            trafficViewModel.updateHorizontalRoadList(myRoadDataList)
        } else {
            model.getKMPTRoadList(MiretiaDefaultBuilderUtil.getBuilder(requireContext()))
        }
    }

    /**
     * Clears both side lists and the adapter before requesting, so nodes of the previous road are
     * not shown next to the new ones.
     */
    override fun startQueryCctvList(routeId: String) {
        mCurrentLeftNodeDataList?.clear()
        mCurrentRightNodeDataList?.clear()
        clearNodeAdapter()
        // 取左側道路資料
        val builder = MiretiaDefaultBuilderUtil.getBuilder(requireContext())
        val leftBuilder = GetKMPTNodeRequest(
            userNameApp = builder.userNameApp,
            dxidApp = builder.dxidApp,
            packageNameApp = builder.packageNameApp,
            deviceTypeApp = builder.deviceTypeApp,
            gatewayTokenApp = builder.gatewayTokenApp,
            routeId = "${routeId}1"
        )
        val rightBuilder = GetKMPTNodeRequest(
            userNameApp = builder.userNameApp,
            dxidApp = builder.dxidApp,
            packageNameApp = builder.packageNameApp,
            deviceTypeApp = builder.deviceTypeApp,
            gatewayTokenApp = builder.gatewayTokenApp,
            routeId = "${routeId}0"
        )
        // Both sides go in one call. Results arrive through the leftNodeList and rightNodeList
        // observers.
        model.getTwoSideNodeList(leftBuilder, rightBuilder)
    }

    private fun updateDirectionText(direction: String) {
        binding.tvLeftDirectionLabel.text = getLeftDirectionText(direction)
        binding.tvRightDirectionLabel.text = getRightDirectionText(direction)
        // The direction bar is only shown here, when the left label is non-empty. This method
        // never hides it.
        if (binding.tvLeftDirectionLabel.text?.isNotEmpty() == true)
            setDirectionView(true)
    }

    override fun setDirectionView(isNeedToShow: Boolean) {
        binding.clDirection.visibility = if (isNeedToShow) View.VISIBLE else View.GONE
    }

    override fun moveToUserCurrentPosition(position: Int) {
        isMoveUserPositionToCenter = true
        // Posted so the scroll runs after the list's pending layout.
        binding.rvHighwayCctvList.post {
            trafficViewModel.updateScrollingState(false)
            // Keeps two rows above the user's node, clamped at zero. For example, position 5
            // scrolls to 3, and position 1 scrolls to 0.
            binding.rvHighwayCctvList.scrollToPosition(max(0, position - 2))
            trafficViewModel.setIsUserPositionInCenter(true)
        }
    }

    companion object {
        private const val DEFAULT_ROAD_ID = "4090"
        const val TAB_HIGHWAY = 1
        /**
         * Mutable and static, so the last road survives recreation of the fragment while the
         * process lives.
         */
        var LAST_SELECTED_ROAD_ID = DEFAULT_ROAD_ID

        fun newInstance() = HighwayFragment()
    }
}
