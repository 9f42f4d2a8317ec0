/*
 * Shows CCTV camera nodes along one national freeway road, split into its two directions. On
 * resume the road list is reused if already held, or requested through the view model; each loaded
 * list is copied into the base class and passed to the shared traffic view model. Road-id events
 * from that shared view model pick the current road, update the direction labels and query both
 * sides by appending "1" and "0" to the id. The two node lists come back through the view model's
 * observables into the base class update methods. The companion keeps the last queried road across
 * instances, so reselecting it skips a new query.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.nationalFreeway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miretia.hotaiandroidappsharelib.model.RoadData
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.base.BaseTrafficCCTVFragment
import com.miretia.toyota.citydriver.official.databinding.NationalFreewayFragmentBinding
import com.miretia.toyota.citydriver.official.ui.realtime.BarScrollUtil
import com.miretia.toyota.citydriver.official.ui.realtime.CenterLayoutManager
import com.miretia.toyota.citydriver.official.ui.realtime.traffic.RealTimeTrafficFragment
import com.miretia.toyota.citydriver.official.utility.MiretiaDefaultBuilderUtil

class NationalFreewayFragment : BaseTrafficCCTVFragment() {

    companion object {
        const val TAB_NATIONAL_FREEWAY = 0
        private const val DEFAULT_ROAD_ID = "166"
        /**
         * Mutable and shared by every instance; it resolves LAST_ROAD events and decides whether a
         * road change needs a new query.
         */
        var LAST_SELECTED_ROAD_ID = DEFAULT_ROAD_ID
        fun newInstance(): NationalFreewayFragment {
            return NationalFreewayFragment()
        }
    }

    override val model: NationalFreewayViewModel by viewModels {
        NationalFreewayViewModelFactory(this.miretiaRepository, this.ioDispatcher)
    }

    override var mCurrentRoadId: String = DEFAULT_ROAD_ID
    /**
     * A non-empty list lets onResume reuse it instead of requesting the road list again.
     */
    private var myRoadDataList = arrayListOf<RoadData>()

    private lateinit var binding: NationalFreewayFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NationalFreewayFragmentBinding.inflate(layoutInflater, container, false)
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

        trafficViewModel.setIsUserPositionInCenter(false)
    }

    override fun initObserves() {
        super.initObserves()

        trafficViewModel.currentRoadIdForFreeway.observe(viewLifecycleOwner, EventObserver {
            // The LAST_ROAD marker is replaced by the remembered id, for example "166" when
            // nothing else was chosen yet.
            val id = if (it == RealTimeTrafficFragment.LAST_ROAD) LAST_SELECTED_ROAD_ID else it
            updateCurrentNodeListByRoadId(id)
        })

        trafficViewModel.crossRoadIdForFreeway.observe(viewLifecycleOwner, EventObserver {
            updateCurrentNodeListByRoadId(it)
        })

        trafficViewModel.refreshData.observe(viewLifecycleOwner, EventObserver { isRefresh ->
            if (isRefresh) {
                // Refresh always queries again, bypassing the same-road check in
                // updateCurrentNodeListByRoadId.
                refreshCurrentData(mCurrentRoadId)
            }
        })

        trafficViewModel.findUserPosition.observe(viewLifecycleOwner, EventObserver {
            refreshUserCurrentPosition(it.latitude, it.longitude, nodeAdapter.data)
        })

        model.roadList.observe(
            viewLifecycleOwner,
            EventObserver {
                // Both lists are cleared first so a repeated road-list event replaces entries
                // instead of appending duplicates.
                myRoadDataList.clear()
                mRoadDataList.clear()

                getHorizontalRoadDataList(it).apply {
                    myRoadDataList.addAll(this)
                    // This assigns the same list object, so later clears of myRoadDataList also
                    // empty highwayRoadKeepDataList.
                    highwayRoadKeepDataList = myRoadDataList
                    mRoadDataList.addAll(this)
                    trafficViewModel.updateHorizontalRoadList(this)
                }
            }
        )

        model.leftNodeList.observe(
            viewLifecycleOwner,
            EventObserver {
                updateLeftNodeList(it)
            }
        )

        model.rightNodeList.observe(
            viewLifecycleOwner,
            EventObserver {
                updateRightNodeList(it)
            }
        )
    }

    override fun refreshCurrentData(id: String) {
        startQueryCctvList(id)
    }

    private fun updateCurrentNodeListByRoadId(id: String) {
        mCurrentRoadId = id
        val data = getRoadDataByID(id)
        // An unknown id leaves the direction labels as they were, but the query below still runs.
        data?.let {
            updateDirectionText(it.type)
        }

        // The query is skipped only when the id equals the last queried one and isFirstTimeIn is
        // false. While isFirstTimeIn is true, the default "166" still triggers a query.
        if (LAST_SELECTED_ROAD_ID == mCurrentRoadId) {
            if (isFirstTimeIn.not()) {
                return
            }
        }

        LAST_SELECTED_ROAD_ID = mCurrentRoadId
        startQueryCctvList(id)
        isFirstTimeIn = false
    }

    override fun onResume() {
        super.onResume()
        mCurrentTab = TAB_NATIONAL_FREEWAY

        nodeAdapter.updateTypeByTab(TAB_NATIONAL_FREEWAY)

        // A road list already held is handed back to the shared view model without a network
        // request.
        if (myRoadDataList.size > 0) {
            trafficViewModel.updateHorizontalRoadList(myRoadDataList)
        } else {
            model.getKMPTRoadList(
                MiretiaDefaultBuilderUtil.getBuilder(requireContext())
            )
        }
    }

    override fun startQueryCctvList(routeId: String) {
        // 主名稱加1
        mCurrentLeftNodeDataList?.clear()
        // Both side lists and the adapter are emptied before querying, so nodes from the previous
        // road are not mixed in.
        mCurrentRightNodeDataList?.clear()

        clearNodeAdapter()

        val builder = MiretiaDefaultBuilderUtil.getBuilder(requireContext())
        // For routeId "166" the left request carries "1661" and the right request "1660".
        val leftRequest = GetKMPTNodeRequest(
            builder.userNameApp,
            builder.dxidApp,
            builder.packageNameApp,
            builder.deviceTypeApp,
            builder.gatewayTokenApp,
            routeId.plus("1")
        )
        // 主名稱加0
        val rightRequest = GetKMPTNodeRequest(
            builder.userNameApp,
            builder.dxidApp,
            builder.packageNameApp,
            builder.deviceTypeApp,
            builder.gatewayTokenApp,
            routeId.plus("0")
        )

        // Results arrive later through the leftNodeList and rightNodeList observers.
        model.getTwoSideNodeList(leftRequest, rightRequest)
    }

    // UI -------------------------------------------------

    private fun updateDirectionText(direction: String) {
        binding.tvLeftDirectionLabel.text = getLeftDirectionText(direction)
        binding.tvRightDirectionLabel.text = getRightDirectionText(direction)
        // The direction panel is shown only when the left label has text. This method never hides
        // it.
        if (binding.tvLeftDirectionLabel.text?.isNotEmpty() == true) {
            setDirectionView(true)
        }
    }

    override fun setDirectionView(isNeedToShow: Boolean) {
        binding.clDirection.visibility = if (isNeedToShow) View.VISIBLE else View.GONE
    }

    override fun moveToUserCurrentPosition(position: Int) {
        binding.rvHighwayCctvList.apply {
            isMoveUserPositionToCenter = true
            trafficViewModel.updateScrollingState(false)
            // The list scrolls to the item before the user's node so that node sits below the top.
            // Position 5 scrolls to 4, and position 0 stays at 0 instead of -1.
            this.scrollToPosition(maxOf(0, position - 1))
            trafficViewModel.setIsUserPositionInCenter(true)
        }
    }
}
