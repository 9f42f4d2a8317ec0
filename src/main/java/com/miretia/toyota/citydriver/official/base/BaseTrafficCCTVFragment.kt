/*
 * Base fragment for real-time traffic CCTV screens: it turns road and node responses into
 * `RoadData` and `CCTVData` lists, merges the two direction node lists into one adapter list, and
 * opens a CCTV dialog when a node is tapped. Subclasses start the queries and pass each
 * direction's result to `updateLeftNodeList` or `updateRightNodeList`; each stores its list and
 * calls `cctvListResultHandler`. That handler waits until both lists are non-empty, then converts
 * and shows them, asks the host activity for the device location, and marks and scrolls to the
 * nearest node. State is shared through the activity-scoped `trafficViewModel` and the mutable
 * node and road lists, and `initView` must run before any handler because it creates
 * `nodeAdapter`.
 */
package com.miretia.toyota.citydriver.official.base

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.CCTVData
import com.miretia.hotaiandroidappsharelib.model.RoadData
import com.miretia.hotaiandroidappsharelib.model.RoadItemData
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadCityResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadResponse
import com.miretia.toyota.citydriver.official.local.sharedPreferences.MyToyotaSharedPreferenceStore
import com.miretia.toyota.citydriver.official.ui.component.dialog.CCTVDialog
import com.miretia.toyota.citydriver.official.ui.realtime.BarScrollUtil
import com.miretia.toyota.citydriver.official.ui.realtime.CenterLayoutManager
import com.miretia.toyota.citydriver.official.ui.realtime.RoadLink
import com.miretia.toyota.citydriver.official.ui.realtime.TrafficNodeAdapter
import com.miretia.toyota.citydriver.official.ui.realtime.traffic.RealTimeTrafficActivity
import com.miretia.toyota.citydriver.official.ui.realtime.traffic.RealTimeTrafficViewModel
import com.miretia.toyota.citydriver.official.ui.realtime.traffic.RealTimeTrafficViewModelFactory

abstract class BaseTrafficCCTVFragment : BaseFragment() {

    /**
     * `activityViewModels` gives the activity and each of its fragments the same ViewModel
     * instance, so tab, scrolling and road-link state set here is seen by the others.
     */
    protected val trafficViewModel: RealTimeTrafficViewModel by activityViewModels {
        RealTimeTrafficViewModelFactory(miretiaRepository, ioDispatcher)
    }

    protected abstract fun setDirectionView(isNeedToShow: Boolean)
    /**
     * Road list for the current tab: `getRoadDataByID` searches it and `onRoadLinkChangeClick`
     * refills it from one of the two keep lists below.
     */
    protected var mRoadDataList: ArrayList<RoadData> = ArrayList()
    /**
     * Cached road lists per category; `onRoadLinkChangeClick` dereferences the chosen one with
     * `!!`, so it must be filled before a road link can be tapped.
     */
    protected var cityRoadKeepDataList: ArrayList<RoadData>? = null
    protected var highwayRoadKeepDataList: ArrayList<RoadData>? = null
    /**
     * Filled by `updateLeftNodeList` and `updateRightNodeList`; both must be non-empty before
     * anything is rendered.
     */
    protected var mCurrentLeftNodeDataList: ArrayList<CCTVData>? = null
    protected var mCurrentRightNodeDataList: ArrayList<CCTVData>? = null
    /**
     * Written by `getLeftDirectionText` and `getRightDirectionText`, and read later as the
     * direction label of the CCTV dialog.
     */
    protected var mCurrentDirectionLeftText: String = ""
    protected var mCurrentDirectionRightText: String = ""
    protected abstract var mCurrentRoadId: String

    protected var isFirstTimeIn = true
    protected var isMoveUserPositionToCenter = false
    /**
     * `-1` in both fields means the visible range around the user's position has not been recorded
     * yet; the scroll listener relies on this.
     */
    protected var firstCompletelyVisibleItem = -1
    protected var lastCompletelyVisibleItem = -1

    protected abstract fun startQueryCctvList(routeId: String)
    protected abstract fun refreshCurrentData(id: String)

    /**
     * Passed to every CCTV dialog opened from this fragment.
     */
    var mCurrentTab: Int = 0
    protected var mReqSectionId: String? = null
    protected lateinit var nodeAdapter: TrafficNodeAdapter

    protected abstract fun moveToUserCurrentPosition(position: Int)

    /**
     * Linear scan that returns the first road whose `roadId` matches, or `null` when none does.
     */
    protected fun getRoadDataByID(id: String): RoadData? {
        mRoadDataList?.forEach {
            if (it.roadId == id) {
                return it
            }
        }
        return null
    }

    /**
     * `"S"` selects the first label and any other value, including an empty string, selects the
     * second; the choice is also cached for the dialog.
     */
    protected fun getLeftDirectionText(direction: String): String {
        val leftText = if (direction == "S") "南下" else "東向"
        mCurrentDirectionLeftText = leftText
        return leftText
    }

    protected fun getRightDirectionText(direction: String): String {
        val rightText = if (direction == "S") "北上" else "西向"
        mCurrentDirectionRightText = rightText
        return rightText
    }

    /**
     * Reads only the first response element, so an empty response throws. A road's type is looked
     * up by its `roadId` plus `"1"`, so road `"N1"` reads route `"N11"`. A missing route gives an
     * empty type, and the lookup uses the untrimmed `roadId`.
     */
    protected fun getHorizontalRoadDataList(it: GetKMPTRoadResponse) = ArrayList<RoadData>().apply {
        val roadList = it[0].road
        val routeList = it[0].route

        var routeDataHash: HashMap<String, String> = HashMap()
        routeList.forEach { routeValue ->
            routeDataHash[routeValue.routeId] = routeValue.type.trim()
        }
        for (data in roadList) {
            val type = routeDataHash[data.roadId + "1"] ?: ""
            add(RoadData(data.name.trim(), data.id.trim(), data.roadId.trim(), type))
        }
    }

    /**
     * Same mapping as `getHorizontalRoadDataList`, except that the road's second field comes from
     * `sId` instead of `id`.
     */
    protected fun getHorizontalRoadDataListByCity(it: GetKMPTRoadCityResponse) =
        ArrayList<RoadData>().apply {
            val roadList = it[0].road
            val routeList = it[0].route
            var routeDataHash: HashMap<String, String> = HashMap()
            routeList.forEach { routeValue ->
                routeDataHash[routeValue.routeId] = routeValue.type.trim()
            }
            for (data in roadList) {
                val type = routeDataHash[data.roadId + "1"] ?: ""
                add(RoadData(data.name.trim(), data.sId.trim(), data.roadId.trim(), type))
            }
        }

    /**
     * Copies each node of the first response element into a `CCTVData`, keeping the response
     * order.
     */
    protected fun nodeDataFromRemoteHandler(response: GetKMPTNodeResponse): ArrayList<CCTVData> {
        val cctvDataList: ArrayList<CCTVData> = ArrayList()
        val nodeItem = response[0].node
        nodeItem.forEach { item ->
            cctvDataList.add(
                CCTVData(
                    nodeId = item.nodeId,
                    nodeName = item.nodeName,
                    nodeSpeed = item.nodeSpeed,
                    meter = item.meter,
                    lat = item.lat,
                    lon = item.lon,
                    cameraCount = item.cameraCount,
                    sectionId = item.sectionID,
                    speedTime = item.speedTime
                )
            )
        }
        return cctvDataList
    }

    /**
     * 轉換查詢路線節點的資料型類
     *
     * @return 回傳查詢結果的路線節點列表
     */
    protected fun convertNodeData(): ArrayList<RoadItemData> {
        // 將反方向同名節點的車速與攝影機數量合併到本方向的節點上
        val firstCCTVData: CCTVData = mCurrentRightNodeDataList!![0]
        // Appends the first right-direction node to the end of the left list, changing
        // `mCurrentLeftNodeDataList` in place.
        mCurrentLeftNodeDataList!!.add(firstCCTVData)

        // Keyed by node name, so among right nodes with the same name the last one wins; a null
        // name throws at `!!`.
        val nodeDataMap = HashMap<String?, CCTVData>()
        mCurrentRightNodeDataList?.forEach {
            nodeDataMap[it.nodeName!!] = it
        }

        var cctvData: CCTVData? = null
        var compensatePair: Pair<String?, CCTVData?> = Pair("", null)
        var idx = 0
        // Each left node that has a same-named right node gives that right node's speed and camera
        // count, as reverse values, to the previous matched left node. For left A, B, C with
        // matches A', B', C', A gets B' values and B gets C' values.
        mCurrentLeftNodeDataList?.forEach {
            val oppositeCCTVData: CCTVData? = nodeDataMap[it.nodeName]
            if (oppositeCCTVData != null) {
                cctvData?.let {
                    cctvData!!.nodeSpeedRev = oppositeCCTVData.nodeSpeed
                    cctvData!!.cameraCountRev = oppositeCCTVData.cameraCount
                }
                cctvData = it
            }

            // Remembers the first left node's name and, at the second node, that node's opposite
            // (possibly `null`) if a match has been seen by then.
            if (idx == 0) compensatePair = Pair(it.nodeName, null)
            if (idx == 1 && cctvData != null) compensatePair = Pair(compensatePair.first, oppositeCCTVData)
            idx++
        }

        // Every left node named like the first one takes the remembered opposite's values, but
        // only if they are non-negative; this overrides the shifted values set above.
        mCurrentLeftNodeDataList?.forEach {
            if (it.nodeName == compensatePair.first) {
                if (compensatePair.second != null && compensatePair.second!!.nodeSpeed >= 0)
                    it.nodeSpeedRev = compensatePair.second!!.nodeSpeed
                if (compensatePair.second != null && compensatePair.second!!.cameraCount >= 0)
                    it.cameraCountRev = compensatePair.second!!.cameraCount
            }
        }

        // `isNearBy` starts `false` and is set later by `refreshUserCurrentPosition`.
        val cctvDataList: ArrayList<RoadItemData> = ArrayList()
        mCurrentLeftNodeDataList?.forEach {
            cctvDataList.add(RoadItemData(cctvData = it, isNearBy = false))
        }
        return cctvDataList
    }

    /**
     * CCTV圖片查詢結果
     */
    protected fun cctvListResultHandler() {
        // Returns until both directions have arrived non-empty, so whichever update comes second
        // triggers the render, in either order.
        if (mCurrentLeftNodeDataList == null) return
        if (mCurrentLeftNodeDataList != null && mCurrentLeftNodeDataList!!.size == 0) return

        if (mCurrentRightNodeDataList == null) return
        if (mCurrentRightNodeDataList != null && mCurrentRightNodeDataList!!.size == 0) return

        trafficViewModel.updateScrollingState(false)
        // Road links are handed to the adapter before the node list is replaced.
        nodeAdapter.setQueryRoadLinkList(trafficViewModel.getRoadLink())

        val cctvDataList = convertNodeData()
        updateCCTVNodeUI(cctvDataList)
        setDirectionView(cctvDataList.isNotEmpty())

        (activity as RealTimeTrafficActivity).getDevicePosition {
            refreshUserCurrentPosition(it.latitude, it.longitude, cctvDataList)
        }
    }

    /**
     * `nodeAdapter` is created only here; calling a handler earlier throws
     * `UninitializedPropertyAccessException`.
     */
    override fun initView() {
        super.initView()
        nodeAdapter = TrafficNodeAdapter(onNodeItemClickListener)
    }

    protected fun updateCCTVNodeUI(data: ArrayList<RoadItemData>) {
        nodeAdapter.updateList(data)
    }

    /**
     * 更新查詢結果試圖
     *
     * @param it 查詢結果
     */
    protected fun updateLeftNodeList(it: GetKMPTNodeResponse) {
        mCurrentLeftNodeDataList = nodeDataFromRemoteHandler(it)
        cctvListResultHandler()
    }

    /**
     * 更新查詢結果試圖
     *
     * @param response 查詢結果
     */
    protected fun updateRightNodeList(response: GetKMPTNodeResponse) {
        mCurrentRightNodeDataList = nodeDataFromRemoteHandler(response)
        cctvListResultHandler()
    }

    /**
     * 清除所有的節點資訊
     */
    protected fun clearNodeAdapter() {
        nodeAdapter.clear()
    }

    /**
     * A negative index or a missing item means no node is near the user and nothing changes.
     * Otherwise the item is flagged, the whole list is redrawn, and the subclass scrolls to it.
     */
    protected fun refreshUserCurrentPosition(
        latitude: Double,
        longitude: Double,
        cctvDataList: ArrayList<RoadItemData>?
    ) {
        val index = nodeAdapter.findNearbySectionIndex(latitude, longitude, cctvDataList)
        if (index < 0) return

        val itemNodeData = nodeAdapter.getNodeItem(index)
        if (itemNodeData == null) return

        itemNodeData.isNearBy = true
        nodeAdapter.notifyDataSetChanged()
        moveToUserCurrentPosition(index)
    }


    /**
     * Handed to the adapter in `initView`, so it is created before it is used.
     */
    private val onNodeItemClickListener = object : TrafficNodeAdapter.OnNodeItemClickerListener {
        // Builds parallel id, name and camera-count lists in left-list order; the tapped
        // `position` becomes the dialog's starting index.
        override fun onLeftSideCCTVClick(data: RoadItemData, position: Int) {
            if (mCurrentLeftNodeDataList == null) return
            val idList: ArrayList<String> = ArrayList()
            val nameList: ArrayList<String> = ArrayList()
            val countList: ArrayList<String> = ArrayList()
            mCurrentLeftNodeDataList?.forEach {
                idList.add(it.nodeId)
                nameList.add(it.nodeName ?: "")
                countList.add(it.cameraCount.toString())
            }
            CCTVDialog(
                title = data.cctvData.nodeName,
                currentNode = data.cctvData,
                currentNodeIdList = idList,
                currentNodeNameList = nameList,
                currentNodeCCTVCountList = countList,
                enterNodeIndex = position,
                currentTab = mCurrentTab,
                cctvDirection = mCurrentDirectionLeftText,
                closeCallback = { }
            ).show(childFragmentManager, "CCTVDialog")
        }

        override fun onRightSideCCTVClick(data: RoadItemData, position: Int) {
            if (mCurrentRightNodeDataList == null) return
            val idList: ArrayList<String> = ArrayList()
            val nameList: ArrayList<String> = ArrayList()
            val countList: ArrayList<String> = ArrayList()
            // Lists are built from the last right node back to the first, so the dialog sees the
            // right direction in reverse of its stored order, while `position` is passed
            // unchanged.
            for (i in mCurrentRightNodeDataList!!.size - 1 downTo 0) {
                val item = mCurrentRightNodeDataList!![i]
                idList.add(item.nodeId)
                nameList.add(item.nodeName ?: "")
                countList.add(item.cameraCount.toString())
            }
            CCTVDialog(
                title = data.cctvData.nodeName,
                currentNode = data.cctvData,
                currentNodeIdList = idList,
                currentNodeNameList = nameList,
                currentNodeCCTVCountList = countList,
                enterNodeIndex = position,
                currentTab = mCurrentTab,
                cctvDirection = mCurrentDirectionRightText,
                closeCallback = { }
            ).show(childFragmentManager, "CCTVDialog")

        }

        // The tab comes from the road name's first letter: `"N3"` gives 0, `"F1"` gives 1, and
        // anything else gives 2.
        override fun onRoadLinkChangeClick(data: RoadItemData, roadLink: RoadLink) {
            mReqSectionId = roadLink.nodeData

            // 點擊路線圖示後，切換上方的類型選單
            val queryTabIndex = if (roadLink.roadName.startsWith("N")) { // 國道
                0
            } else if (roadLink.roadName.startsWith("F")) {
                1
            } else { // 其他類型則為市區道路
                2
            }
            trafficViewModel.updateTab(queryTabIndex)

            // 根據選中的類型，載入對應的道路列表
            mRoadDataList?.clear()
            // Tab 2 loads the city list and the other tabs load the highway list.
            val targetList = if (queryTabIndex == 2) cityRoadKeepDataList else highwayRoadKeepDataList
            mRoadDataList?.addAll(targetList!!)

            // 比對選中路段, 找到路自動觸發查詢流程
            mRoadDataList?.toTypedArray()?.forEachIndexed { index, roadData ->
                if (roadData.roadId == roadLink.roadData) {
                    // 先設定目前雀屏中選的路段ID 到 SP
                    when (trafficViewModel.getCurrentTab()) {
                        0 -> MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedNationalHighwayId =
                            roadData.roadId
                        1 -> MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedHighwayId =
                            roadData.roadId
                        2 -> MyToyotaSharedPreferenceStore.getInstance().cctvLastSelectedUrbanExpresswayId =
                            roadData.roadId
                    }

                    setDirectionView(false)
                    trafficViewModel.changeToCrossRoadLink(mRoadDataList, roadData, index)
                    return
                }
            }
        }
    }

    protected fun setRecyclerViewScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The layout manager is cast when the listener is created, so a layout manager of
            // another type throws here.
            val layoutManager = recyclerView.layoutManager as CenterLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The first idle state after a move to the user's position, with no range recorded
                // yet, records the fully visible range and clears the move flag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 第一次移動到使用者位置後，記下此時完整顯示的項目範圍
                    if (firstCompletelyVisibleItem == -1 && lastCompletelyVisibleItem == -1 &&
                        isMoveUserPositionToCenter
                    ) {
                        firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                        lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                        isMoveUserPositionToCenter = false
                    }
                    return
                }
                // When a drag starts, the user's position counts as centered only if the fully
                // visible range still equals the recorded one.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
                    firstCompletelyVisibleItem != -1 && lastCompletelyVisibleItem != -1
                ) {
                    val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (firstPosition == firstCompletelyVisibleItem && lastPosition == lastCompletelyVisibleItem) {
                        trafficViewModel.setIsUserPositionInCenter(true)
                        return
                    }
                    trafficViewModel.setIsUserPositionInCenter(false)
                    return
                }
                // Settling, or dragging before any range is recorded, clears the move flag and
                // reports the position as not centered.
                isMoveUserPositionToCenter = false
                trafficViewModel.setIsUserPositionInCenter(false)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }


    /**
     * Scrolling the bar up sets the ViewModel's scrolling state to `true`, and scrolling it down
     * sets it to `false`.
     */
    protected val barScrollEventListener = object : BarScrollUtil.BarScrollEventListener {

        override fun onScrollUp() {
            trafficViewModel.updateScrollingState(true)
        }

        override fun onScrollDown() {
            trafficViewModel.updateScrollingState(false)
        }
    }
}
