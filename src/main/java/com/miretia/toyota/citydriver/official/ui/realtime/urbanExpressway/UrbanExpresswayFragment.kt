/*
 * Shows urban-expressway CCTV nodes for one selected road in a horizontal list and keeps the
 * shared traffic view model in step with it. On resume, the city road list is either re-published
 * from a local cache or fetched. That result fills the local lists and the shared horizontal road
 * bar. Road-id events from the traffic view model then pick a road, update the direction labels
 * and request that road's nodes for both directions. The left and right node events are handed to
 * the base-class update methods. The last chosen road id lives in the companion, so it outlives
 * any single fragment instance.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.urbanExpressway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miretia.hotaiandroidappsharelib.model.RoadData
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.base.BaseTrafficCCTVFragment
import com.miretia.toyota.citydriver.official.databinding.UrbanExpresswayFragmentBinding
import com.miretia.toyota.citydriver.official.ui.realtime.BarScrollUtil
import com.miretia.toyota.citydriver.official.ui.realtime.CenterLayoutManager
import com.miretia.toyota.citydriver.official.ui.realtime.traffic.RealTimeTrafficFragment
import com.miretia.toyota.citydriver.official.utility.MiretiaDefaultBuilderUtil
import kotlin.math.max

class UrbanExpresswayFragment : BaseTrafficCCTVFragment() {
    private lateinit var _binding: UrbanExpresswayFragmentBinding
    private val binding get() = _binding

    /**
     * Resolved only on first access to model, using the repository and dispatcher inherited from
     * the base class.
     */
    private val modelLazy: Lazy<UrbanExpresswayViewModel> = viewModels {
        UrbanExpresswayViewModelFactory(miretiaRepository, ioDispatcher)
    }

    companion object {
        const val TAB_URBAN_EXPRESSWAY = 2
        private const val DEFAULT_EXP_ROAD_ID = "10"
        /**
         * Mutable and held in the companion, so every instance shares it. It resolves LAST_ROAD
         * events and also decides whether a re-selection needs a new query.
         */
        var LAST_SELECTED_ROAD_ID = DEFAULT_EXP_ROAD_ID

        fun newInstance(): UrbanExpresswayFragment {
            return UrbanExpresswayFragment()
        }
    }

    override val model: UrbanExpresswayViewModel
        get() = modelLazy.value

    override var mCurrentRoadId = DEFAULT_EXP_ROAD_ID
        set(value) {
            field = value
        }

    private val myRoadDataList = ArrayList<RoadData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UrbanExpresswayFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        val root = this.binding
        root.rvHighwayCctvList.run {
            layoutManager = CenterLayoutManager(requireContext())
            adapter = nodeAdapter

            setRecyclerViewScrollListener(this)

            setOnTouchListener(BarScrollUtil(barScrollEventListener))
        }
        // Each new view starts out treating the user's position as not centred, until
        // moveToUserCurrentPosition sets it true.
        trafficViewModel.setIsUserPositionInCenter(false)
    }

    override fun initObserves() {
        super.initObserves()

        trafficViewModel.currentRoadIdForExpressway.observe(viewLifecycleOwner, EventObserver {
            // The LAST_ROAD sentinel is swapped for the remembered id. If "10" was chosen last,
            // "10" is reloaded.
            updateCurrentNodeListByRoadId(if (it == RealTimeTrafficFragment.LAST_ROAD) LAST_SELECTED_ROAD_ID else it)
        })

        trafficViewModel.crossRoadIdForExpressway.observe(viewLifecycleOwner, EventObserver {
            updateCurrentNodeListByRoadId(it)
        })

        trafficViewModel.refreshData.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                refreshCurrentData(mCurrentRoadId)
            }
        })

        trafficViewModel.findUserPosition.observe(viewLifecycleOwner, EventObserver {
            refreshUserCurrentPosition(it.latitude, it.longitude, nodeAdapter.data)
        })


        // Both lists are cleared before being refilled from the same response, so repeated events
        // never append duplicates. cityRoadKeepDataList is assigned the myRoadDataList object
        // itself, not a copy.
        model.cityRoadList.observe(viewLifecycleOwner, EventObserver {
            myRoadDataList.clear()
            mRoadDataList.clear()
            val response = getHorizontalRoadDataListByCity(it)
            myRoadDataList.addAll(response)
            cityRoadKeepDataList = myRoadDataList
            mRoadDataList.addAll(response)
            trafficViewModel.updateHorizontalRoadList(response)
        })

        model.leftCityExpresswayNodeList.observe(viewLifecycleOwner, EventObserver {
            updateLeftNodeList(it)
        })

        model.rightCityExpresswayNodeList.observe(viewLifecycleOwner, EventObserver {
            updateRightNodeList(it)
        })
    }

    override fun refreshCurrentData(id: String) {
        startQueryCctvList(id)
    }

    private fun updateCurrentNodeListByRoadId(id: String) {
        mCurrentRoadId = id

        getRoadDataByID(id)?.run {
            updateDirectionText(type)
        }

        // Re-selecting the remembered road skips the network query unless isFirstTimeIn is set.
        // For example, picking "10" twice updates the labels both times but queries only once
        // after the first entry.
        if (LAST_SELECTED_ROAD_ID == mCurrentRoadId && !isFirstTimeIn) {
            return
        }
        LAST_SELECTED_ROAD_ID = mCurrentRoadId
        startQueryCctvList(id)
        isFirstTimeIn = false
    }

    override fun onResume() {
        super.onResume()
        mCurrentTab = TAB_URBAN_EXPRESSWAY
        nodeAdapter.updateTypeByTab(TAB_URBAN_EXPRESSWAY)

        // When roads are already cached from an earlier load, the bar is refilled from them
        // instead of calling getKMPTRoadCityList again.
        if (myRoadDataList.size > 0) {
            trafficViewModel.updateHorizontalRoadList(myRoadDataList)
        } else {
            model.getKMPTRoadCityList(MiretiaDefaultBuilderUtil.getBuilder(requireContext()))
        }
    }

    override fun startQueryCctvList(routeId: String) {
        // Old nodes are cleared before the new request, so results for the previous road don't mix
        // with the new ones.
        mCurrentLeftNodeDataList?.clear()
        mCurrentRightNodeDataList?.clear()
        clearNodeAdapter()
        // Both requests share every builder field and differ only in the route id suffix.
        val builder = MiretiaDefaultBuilderUtil.getBuilder(requireContext())
        // Both directions of the road: route id with suffix "1" and "0"
        model.getTwoSideNodeList(
            GetKMPTNodeRequest(
                builder.userNameApp,
                builder.dxidApp,
                builder.packageNameApp,
                builder.deviceTypeApp,
                builder.gatewayTokenApp,
                routeId + "1"
            ),
            GetKMPTNodeRequest(
                builder.userNameApp,
                builder.dxidApp,
                builder.packageNameApp,
                builder.deviceTypeApp,
                builder.gatewayTokenApp,
                routeId + "0"
            )
        )
    }

    private fun updateDirectionText(type: String) {
        with(binding) {
            tvLeftDirectionLabel.text = getLeftDirectionText(type)
            tvRightDirectionLabel.text = getRightDirectionText(type)

            // The direction bar is only ever shown here, based on the left label alone. An empty
            // label leaves the current visibility unchanged.
            if (!tvLeftDirectionLabel.text.isNullOrEmpty()) {
                setDirectionView(true)
            }
        }
    }

    override fun setDirectionView(isNeedToShow: Boolean) {
        this@UrbanExpresswayFragment.binding.clDirection.visibility =
            if (isNeedToShow) View.VISIBLE else View.GONE
    }

    override fun moveToUserCurrentPosition(position: Int) {
        val root = this@UrbanExpresswayFragment.binding
        val rvCctv = root.rvHighwayCctvList

        isMoveUserPositionToCenter = true

        // Posting defers the scroll to the view's message queue, after any pending layout.
        rvCctv.post {
            trafficViewModel.updateScrollingState(false)
            // The list lands two items before the user's node so that node sits near the centre,
            // clamped at 0. Position 5 scrolls to 3, and position 1 scrolls to 0.
            rvCctv.scrollToPosition(max(0, position - 2))
            trafficViewModel.setIsUserPositionInCenter(true)
        }
    }
}
