/*
 * Shows live CCTV images in a dialog and lets the user step camera by camera along ordered nodes,
 * given as parallel lists of ids, names and camera counts. It first asks the activity-scoped view
 * model for the entry node's cameras and merges each list response, without duplicates, into one
 * linked list ordered by travel direction. A detail request then fills the selected camera's
 * stream URL, which an MJPGDecoder plays into the image view. Prev and next walk the list and, at
 * either end, request the nearest node with cameras, while one loading flag blocks overlapping
 * requests and moves.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.miretia.hotaiandroidappsharelib.model.CCTVData
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.CCTVB
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.CityCamera
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCCTVListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCameraRequest
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.databinding.DialogCctvBinding
import com.miretia.toyota.citydriver.official.getCarPlantNumbers
import com.miretia.toyota.citydriver.official.ui.component.MJPGDecoder
import com.miretia.toyota.citydriver.official.ui.realtime.CCTVCameraData
import com.miretia.toyota.citydriver.official.ui.realtime.CCTVViewModel
import com.miretia.toyota.citydriver.official.utility.MiretiaDefaultBuilderUtil
import java.util.HashSet
import java.util.LinkedList
import timber.log.Timber

/**
 * Index i of the id, name and count lists describes one node, and the lists are walked in that
 * order; counts are numeric strings, where "0" marks a node with no cameras. enterNodeIndex must
 * be a valid index, as onViewCreated reads the lists with it directly.
 */
class CCTVDialog(
    private var title: String? = "",
    private var currentNode: CCTVData = CCTVData(""),
    private var currentNodeIdList: ArrayList<String> = ArrayList(),
    private var currentNodeNameList: ArrayList<String> = ArrayList(),
    private var currentNodeCCTVCountList: ArrayList<String> = ArrayList(),
    private var enterNodeIndex: Int = 0,
    private var currentTab: Int = 0,
    private var cctvDirection: String = "",
    private val outsideCancelable: Boolean = false,
    private val closeCallback: () -> Unit = {},
) : BaseDialogFragment() {
    // Set in onCreateView; any use of binding before that throws.
    private lateinit var _binding: DialogCctvBinding
    private val binding: DialogCctvBinding
        get() = _binding

    // Scoped to the activity, so the request methods called here post their results to the
    // LiveData observed in initObserver.
    private val cctvViewModel: CCTVViewModel by activityViewModels()

    // Node of the list request in flight; addCameraInfoToLinkedList reads both fields when the
    // response arrives, so they are set before the request is sent.
    private var mTempNodeId: String? = null
    private var mTempNameId: String? = null
    // True from a request until its response or the end of loading; while set, new list requests
    // and both moves are ignored.
    private var isLoadingImg = false

    private var mDecoder: MJPGDecoder? = null

    // The camera on screen; the detail response writes its stream fields into this very object.
    private var mCurrentCCTVCameraData: CCTVCameraData? = null

    // Lets onResume skip the first resume, because onViewCreated already starts the first request.
    private var isFirstTimeIn = true
    // Id of the last node with a non-zero count; checkToShowButton hides Next once the list end is
    // reached on this node.
    private var mCCTVLastNode = ""

    // Cameras of every loaded node in viewing order: nodes before the entry node are inserted at
    // the front, the rest at the end.
    private val mCCTVLinkedList = LinkedList<CCTVCameraData>()
    // Keys of the form nodeId_cameraId, for example 12_305, for entries already in the list, so
    // reloading a node adds nothing twice.
    private val mCCTVLinkedCacheSet = HashSet<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Restored before inflating, so initView and setLastNodeId see the saved title and node
        // lists.
        restoreData(savedInstanceState)

        _binding = DialogCctvBinding.inflate(layoutInflater, container, false)

        initView()
        initObserver()

        setLastNodeId()

        return binding.root
    }

    private fun setLastNodeId() {
        // Each non-zero count overwrites the field, so the last one wins: counts 3, 0, 2, 0 pick
        // the id at index 2. toInt throws on a count that is not a number.
        for (index in currentNodeCCTVCountList.indices) {
            if (currentNodeCCTVCountList[index].toInt() != 0) {
                mCCTVLastNode = currentNodeIdList[index]
            }
        }
    }

    private fun initView() {
        // Every 交流道 is removed from the title, and a null title shows as empty text.
        binding.tvTitle.text = title?.replace("交流道", "") ?: ""
        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
            closeCallback.invoke()
        }

        binding.vOutSide.setOnClickListener {
            // A tap outside closes only a dialog created as cancelable, and unlike the close icon
            // it does not call closeCallback.
            if (outsideCancelable) dialog?.dismiss()
        }

        binding.ivCctv.apply {
        }


        binding.btnPrevCctv.setOnClickListener {
            moveToPrevCamera()
        }
        binding.btnNextCctv.setOnClickListener {
            moveToNextCamera()
        }
    }

    private fun initObserver() {
        // Needs response[0] to exist. When its cCTVB list is null, the cityCamera list is
        // converted to the same type, and either path sets a current camera before updateCamera
        // requests its detail.
        cctvViewModel.cctvList.observe(
            viewLifecycleOwner,
            EventObserver { response ->
                Timber.d(response.toString())
                isLoadingImg = false
                response[0].cCTVB?.apply {
                    addCameraInfoToLinkedList(this)
                } ?: run {
                    cityCameraHandler(response[0].cityCamera)
                }
                updateCamera()
            },
        )

        cctvViewModel.cameraInfo.observe(
            viewLifecycleOwner,
            EventObserver { response ->
                Timber.d(response.toString())
                isLoadingImg = false
                // Only the first camera of the first response is used; an empty list throws.
                val cameraInfo = response[0].camera[0]
                // Moves are blocked while loading, so the current camera here is still the one
                // whose detail was requested.
                mCurrentCCTVCameraData?.apply {
                    dcImage = cameraInfo.dCImage
                    dcRecordTime = cameraInfo.dCRecordTime
                    dcType = cameraInfo.dCType
                    dcUrl = cameraInfo.dCUrl
                }

                showImage()
            },
        )

        // A failed request posts no response, but its error handling always ends the loading state.
        cctvViewModel.isLoading.observe(viewLifecycleOwner) {
            if (!it.peekContent()) isLoadingImg = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entry node compared with itself gives 0 in getSceneDirection, so its cameras are
        // appended and the first of them becomes current.
        startQueryCameraArray(currentNodeIdList[enterNodeIndex], currentNodeNameList[enterNodeIndex])
    }

    private fun startQueryCameraArray(nodeId: String, nameId: String) {
        // A request already in flight drops this call, so fast taps cannot stack requests.
        if (isLoadingImg) return
        mTempNodeId = nodeId
        mTempNameId = nameId

        showCCTVLoading()
        isLoadingImg = true

        val defaultGeneral =
            MiretiaDefaultBuilderUtil.getBuilder(requireContext())
        val getCameraRequest = GetKMPTCCTVListRequest(
            defaultGeneral.userNameApp,
            defaultGeneral.dxidApp,
            defaultGeneral.packageNameApp,
            defaultGeneral.deviceTypeApp,
            defaultGeneral.gatewayTokenApp,
            nodeId = nodeId,
        )

        // Tabs 0 and 1 request the node's camera list and tab 2 the city list for the same node
        // id; both answers reach the cctvList observer.
        if (currentTab == 0 || currentTab == 1) {
            cctvViewModel.getCCTVList(getCameraRequest)
        } else if (currentTab == 2) {
            cctvViewModel.getCCTVListByCity(getCameraRequest)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The title, the node lists, the entry node, the tab and the direction are kept across
        // recreation. The cancel flag and the close callback come from the constructor.
        outState.putString(TITLE, title)
        outState.putStringArrayList(NODE_IDS, currentNodeIdList)
        outState.putStringArrayList(NODE_NAMES, currentNodeNameList)
        outState.putStringArrayList(NODE_COUNTS, currentNodeCCTVCountList)
        outState.putInt(ENTER_NODE_INDEX, enterNodeIndex)
        outState.putInt(CURRENT_TAB, currentTab)
        outState.putString(DIRECTION, cctvDirection)
        super.onSaveInstanceState(outState)
    }

    private fun restoreData(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // getInt yields 0 for a missing key, while the lists and the direction keep their
            // current values when absent.
            title = getString(TITLE)
            currentNodeIdList = getStringArrayList(NODE_IDS) ?: currentNodeIdList
            currentNodeNameList = getStringArrayList(NODE_NAMES) ?: currentNodeNameList
            currentNodeCCTVCountList = getStringArrayList(NODE_COUNTS) ?: currentNodeCCTVCountList
            enterNodeIndex = getInt(ENTER_NODE_INDEX)
            currentTab = getInt(CURRENT_TAB)
            cctvDirection = getString(DIRECTION, cctvDirection)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstTimeIn) {
            isFirstTimeIn = false
        } else {
            // onPause has stopped the decoder, so later resumes redraw the current camera; with a
            // URL already known this restarts the stream without a request.
            updateCamera()
        }

    }

    private fun resetDecoder() {
        if (mDecoder != null) {
            // Stops and interrupts the decoder, then clears the field so showImage builds a new
            // one.
            mDecoder?.stopLoad()
            mDecoder!!.interrupt()
            mDecoder = null
        }
    }

    override fun onPause() {
        super.onPause()
        resetDecoder()
    }

    // For 南下 and 東向, addCameraInfoToLinkedList keeps the server's camera order; every other
    // direction reverses it.
    private fun isDirectionLeft(): Boolean = cctvDirection == "南下" || cctvDirection == "東向"

    // 比較節點id大小，currentTab 為 2 時依行駛方向決定正負
    private fun getSceneDirection(currentNodeId: String, nodeId: String): Int {
        // Example: tab 0 with current 12 and node 15 gives -1; tab 2 with a direction that is not
        // left turns the same pair into 1. Non-numeric ids throw NumberFormatException.
        return when (currentTab) {
            0, 1 -> {
                when {
                    currentNodeId.toInt() < nodeId.toInt() -> {
                        -1
                    }

                    currentNodeId.toInt() > nodeId.toInt() -> {
                        1
                    }

                    else -> 0
                }
            }

            2 -> {
                if (isDirectionLeft()) {
                    when {
                        currentNodeId.toInt() < nodeId.toInt() -> {
                            -1
                        }

                        currentNodeId.toInt() > nodeId.toInt() -> {
                            1
                        }

                        else -> 0
                    }
                } else {
                    when {
                        currentNodeId.toInt() < nodeId.toInt() -> {
                            1
                        }

                        currentNodeId.toInt() > nodeId.toInt() -> {
                            -1
                        }

                        else -> 0
                    }
                }
            }

            else -> {
                // Any other tab gives 0, which addCameraInfoToLinkedList treats as append.
                0
            }
        }
    }

    private fun cityCameraHandler(cityCamera: List<CityCamera>) {
        val result = mutableListOf<CCTVB>()
        // Only id, name and coordinates carry over into the CCTVB shape shared with the other
        // response type.
        cityCamera.forEach {
            result.add(
                CCTVB(it.cameraID, it.cameraName, it.lat, it.lon),
            )
        }
        addCameraInfoToLinkedList(result)
    }

    private fun addCameraInfoToLinkedList(cctvList: List<CCTVB>) {
        val reverseCCTVList = cctvList.reversed()

        // The node just loaded is compared with the entry node: -1 puts its cameras at the front
        // of the list, anything else appends them.
        when (getSceneDirection(mTempNodeId!!, currentNodeIdList[enterNodeIndex])) {
            -1 -> {
                // Prepending inserts each item at index 0, so walking the reversed list leaves A,
                // B, C in that order at the front. Left directions thus keep server order in both
                // branches, and other directions get C, B, A.
                if (isDirectionLeft()) sortCacheList(reverseCCTVList, mTempNameId, mTempNodeId, false) else sortCacheList(
                    cctvList,
                    mTempNameId,
                    mTempNodeId,
                    false
                )
            }

            else -> {
                if (isDirectionLeft()) sortCacheList(cctvList, mTempNameId, mTempNodeId, true) else sortCacheList(
                    reverseCCTVList,
                    mTempNameId,
                    mTempNodeId,
                    true
                )
            }
        }
    }

    // The camera walked first becomes current: appended, it sits next to the old end; prepended,
    // it ends up next to the old front. So a move across nodes lands on the camera adjacent to the
    // one just left.
    private fun sortCacheList(
        cctvList: List<CCTVB>,
        mTempNameId: String?,
        mTempNodeId: String?,
        isAppend: Boolean
    ) {
        cctvList.forEach { cctv ->
            try {
                val cctvCameraData = CCTVCameraData(
                    mTempNodeId,
                    cctv.cameraName,
                    mTempNameId,
                    cctv.cameraID,
                    cctv.lat,
                    cctv.lon,
                    null,
                    null,
                    1,
                    "",
                )

                if (cctvList.indexOf(cctv) == 0) mCurrentCCTVCameraData = cctvCameraData

                val id = cctvCameraData.nodeId + "_" + cctvCameraData.cameraId

                if (!mCCTVLinkedCacheSet.contains(id)) {
                    if (isAppend) {
                        mCCTVLinkedList.add(cctvCameraData)
                    } else {
                        mCCTVLinkedList.add(0, cctvCameraData)
                    }

                    mCCTVLinkedCacheSet.add(id)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun moveToPrevCamera() {
        if (isLoadingImg || mCurrentCCTVCameraData == null) {
            return
        }
        // 若串列中還有前一個CCTV，則切換至該CCTV
        val prevCCTVIndex = mCCTVLinkedList.indexOf(mCurrentCCTVCameraData)
        // At index 0, or when the camera is not found, the branch below looks for an earlier node
        // instead.
        if (prevCCTVIndex > 0 && mCCTVLinkedList.size > prevCCTVIndex - 1 && prevCCTVIndex >= 0) {
            mCurrentCCTVCameraData = mCCTVLinkedList[prevCCTVIndex - 1]
            updateCamera()
            return
        } else {
            // 找到前一個節點，並且節點底下有CCTV
            var prevNodeIndex = currentNodeIdList.indexOf(mCurrentCCTVCameraData!!.nodeId) - 1
            if (prevNodeIndex >= 0) {
                var nodeId = currentNodeIdList[prevNodeIndex]
                var nodeName = currentNodeNameList[prevNodeIndex]
                var cctvCount = currentNodeCCTVCountList[prevNodeIndex]
                while (prevNodeIndex > 0) {
                    if (cctvCount == "0") {
                        prevNodeIndex--
                        nodeId = currentNodeIdList[prevNodeIndex]
                        nodeName = currentNodeNameList[prevNodeIndex]
                        cctvCount = currentNodeCCTVCountList[prevNodeIndex]
                        continue
                    } else {
                        break
                    }
                }
                // When even the node reached last has no cameras, only the current view is
                // refreshed.
                if (prevNodeIndex < 0 || cctvCount == "0") {
                    updateCamera()
                    return
                }
                startQueryCameraArray(nodeId, nodeName)
                return
            } else {
                // Already on the first node, so the view is just refreshed.
                updateCamera()
                return
            }
        }
    }

    private fun moveToNextCamera() {
        if (isLoadingImg || mCurrentCCTVCameraData == null || mCCTVLinkedList.size <= 0) {
            return
        }

        val currentCCTV = mCurrentCCTVCameraData!!
        val isLastNode = mCCTVLinkedList.last() == currentCCTV
        var currentNodeIndex = currentNodeIdList.indexOf(currentCCTV.nodeId)
        // A node id not found gives index -1, which counts as not the last node.
        val isLastScene = currentNodeIdList.size <= currentNodeIndex + 1
        val nCCTVIndex = mCCTVLinkedList.indexOf(currentCCTV)

        if (isLastNode && !isLastScene && nCCTVIndex == mCCTVLinkedList.size - 1) {
            // 進入下一節點
            currentNodeIndex += 1
            var nodeId = currentNodeIdList[currentNodeIndex]
            var nodeName = currentNodeNameList[currentNodeIndex]
            var cctvCount = currentNodeCCTVCountList[currentNodeIndex]
            // The loop reads one node ahead, so nodeId and cctvCount hold the index before the one
            // that ends it. Example: counts 1, 0, 3, 2 from index 0 check index 1 (0), then 2 (3),
            // and query node 2; when all later counts are 0 the loop runs off the end and nothing
            // is requested.
            while (true) {
                currentNodeIndex++
                if (currentNodeIndex >= currentNodeCCTVCountList.size || cctvCount != "0") {
                    break
                }
                nodeId = currentNodeIdList[currentNodeIndex]
                nodeName = currentNodeNameList[currentNodeIndex]
                cctvCount = currentNodeCCTVCountList[currentNodeIndex]
            }
            if (cctvCount == "0") {
                return
            }
            startQueryCameraArray(nodeId, nodeName)
            return
        } else if (nCCTVIndex != -1) { // 還有後續監視器則切換至下一個
            // At the end of the list the camera stays and is only refreshed.
            if (mCCTVLinkedList.size != nCCTVIndex + 1) {
                mCurrentCCTVCameraData = mCCTVLinkedList[nCCTVIndex + 1]
            }
            updateCamera()
            return
        }
    }

    // A camera whose dcUrl was filled before is shown directly with no new request. The detail
    // response writes into the same object held in the list, which keeps that cache. With no
    // current camera yet, nothing is requested.
    private fun updateCamera() {
        // 開始載入圖片，先看有沒有圖片連結
        if (mCurrentCCTVCameraData != null && mCurrentCCTVCameraData!!.dcUrl != null) {
            showImage()
        } else if (mCurrentCCTVCameraData != null) {
            startQueryCameraDetailArray(mCurrentCCTVCameraData!!.cameraId)
        }

        // Buttons update at once, before any detail response arrives.
        checkToShowButton()
    }

    private fun startQueryCameraDetailArray(currentCameraId: Int) {
        showCCTVLoading()
        isLoadingImg = true
        val defaultGeneral =
            MiretiaDefaultBuilderUtil.getBuilder(requireContext())
        val getCameraRequest = GetKMPTCameraRequest(
            defaultGeneral.userNameApp,
            defaultGeneral.dxidApp,
            defaultGeneral.packageNameApp,
            defaultGeneral.deviceTypeApp,
            defaultGeneral.gatewayTokenApp,
            currentCameraId.toString(),
        )
        // The cameraInfo observer handles the answer, clears the loading flag and calls showImage.
        cctvViewModel.getCCTVCameraInfo(getCameraRequest)
    }

    private fun showImage() {
        // After resetDecoder the field is always null, so the block below runs on each call and
        // any running stream is replaced.
        resetDecoder()
        if (mDecoder == null) {
            var dcUrl = mCurrentCCTVCameraData?.dcUrl ?: ""

            // An empty URL, or one with the host-less prefix tested here, starts no decoder; the
            // labels below are still updated.
            if (dcUrl.isNotEmpty() && !dcUrl.startsWith("http://:8080")) {
                mDecoder = MJPGDecoder(binding.ivCctv)
                mDecoder!!.setMJPGUrl(dcUrl)
                mDecoder!!.start()
            }

            mCurrentCCTVCameraData?.apply {
                binding.tvTitle.text = cameraRoadName?.replace("交流道", "")
                try {
                    // With at least two parts, say P and Q, and direction 南下, the text reads
                    // P.南下.Q; otherwise the direction and full name are joined with a dot. A null
                    // cameraName throws here and falls to the catch.
                    val cctvName = getCarPlantNumbers(cameraName!!)
                    binding.tvCctvInfo.text = if (cctvName.size >= 2) {
                        "${cctvName[0]}.${cctvDirection}.${cctvName[1]}"
                    } else {
                        "${cctvDirection}.${mCurrentCCTVCameraData!!.cameraName}"
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    binding.tvCctvInfo.text = cameraName ?: ""

                }
            }

            // The spinner is hidden 800 ms after this call through postDelayed.
            hideCCTVLoading()
        }
    }

    private fun getDirectionText(): String {
        // Maps the one-letter codes S, N, W and E to their labels and anything else to an empty
        // string.
        return when (cctvDirection) {
            "S" -> {
                "南下"
            }

            "N" -> {
                "北上"
            }

            "W" -> {
                "西向"
            }

            "E" -> {
                "東向"
            }

            else -> ""
        }
    }

    private fun checkToShowButton() {
        val result = currentNodeIdList
        var isShowPrev = false
        var isShowNext = false
        mCurrentCCTVCameraData?.apply {
            val nodeIndex = result.indexOf(nodeId)
            val indexOf = mCCTVLinkedList.indexOf(this)

            // Prev shows when the camera's node is not the first node or the camera is not first
            // in the list.
            if (nodeIndex > 0 || indexOf > 0) {
                isShowPrev = true
            }

            // Next hides at the list end on the last node with cameras, and otherwise shows only
            // for a camera found in the list. With no current camera neither button changes.
            if (mCCTVLastNode == nodeId && indexOf >= mCCTVLinkedList.size - 1) {
                isShowNext = false
            } else if (indexOf > -1) {
                isShowNext = true
            }

            binding.btnPrevCctv.isVisible = isShowPrev
            binding.btnNextCctv.isVisible = isShowNext
        }
    }

    private fun showCCTVLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideCCTVLoading() {
        binding.progressBar.postDelayed({
            binding.progressBar.visibility = View.GONE
        }, 800)
    }


    // Bundle keys shared by onSaveInstanceState and restoreData.
    companion object {
        private const val TITLE = "title"
        private const val NODE_IDS = "node_ids"
        private const val NODE_NAMES = "node_names"
        private const val NODE_COUNTS = "node_counts"
        private const val ENTER_NODE_INDEX = "enter_node_index"
        private const val CURRENT_TAB = "current_tab"
        private const val DIRECTION = "direction"
    }
}
