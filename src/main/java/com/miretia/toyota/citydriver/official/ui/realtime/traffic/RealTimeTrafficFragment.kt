/*
 * Shows a real-time traffic screen with three pages in a ViewPager2 and a horizontal road selector
 * list, and loads road link data in the background. initView enqueues a one-shot worker that reads
 * a bundled asset as UTF-8 text. A tag-based observer waits for that work to finish, parses the
 * JSON into QueryRoadLink with Gson and hands it to the activity-scoped view model. The model
 * holds the current tab, the selected road and the scrolling state, which keep the tab layout,
 * road list and top bar in step. Tab taps push an index into the model, and the model's road-list
 * events rebuild the selector, reselect a road and scroll to it.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.traffic

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.RoadData
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentRealTimeTrafficBinding
import com.miretia.toyota.citydriver.official.ui.realtime.HorizontalTrafficRoadAdapter
import com.miretia.toyota.citydriver.official.ui.realtime.QueryRoadLink
import com.miretia.toyota.citydriver.official.ui.realtime.highway.HighwayFragment
import com.miretia.toyota.citydriver.official.ui.realtime.nationalFreeway.NationalFreewayFragment
import com.miretia.toyota.citydriver.official.ui.realtime.urbanExpressway.UrbanExpresswayFragment
import timber.log.Timber

class RealTimeTrafficFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentRealTimeTrafficBinding? = null

    private val binding
        get() = _binding!!

    /**
     * Scoped to the activity, so the model outlives this fragment's view; the factory builds it
     * from miretiaRepository and ioDispatcher.
     */
    override val model by activityViewModels<RealTimeTrafficViewModel> {
        RealTimeTrafficViewModelFactory(
            miretiaRepository,
            ioDispatcher
        )
    }
    private lateinit var pagerAdapter: TrafficPagerAdapter
    /**
     * Created in initView; the click listener and both road-list observers use it, so they rely on
     * initView having run first.
     */
    internal lateinit var horizontalRoadAdapter: HorizontalTrafficRoadAdapter
    /**
     * Assigned only after the worker output parses, then logged and passed to the model.
     */
    private lateinit var queryRoadLink: QueryRoadLink

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRealTimeTrafficBinding.inflate(inflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Each call builds a new request with a fresh id, so every view creation reads the asset
        // again.
        val getRoadLinkWorker = OneTimeWorkRequestBuilder<GetRoadLinkWorker>()
            .addTag("RoadLink")
            .build()
        WorkManager
            .getInstance(requireContext().applicationContext)
            .enqueue(getRoadLinkWorker)
        // The tag query can also return earlier RoadLink requests; matching this request's id
        // ignores them, and the viewLifecycleOwner stops observation with the view.
        WorkManager.getInstance(requireContext().applicationContext)
            .getWorkInfosByTagLiveData("RoadLink").observe(viewLifecycleOwner) { workInfoList ->
                val workInfo = workInfoList.firstOrNull { it.id == getRoadLinkWorker.id }
                // The LiveData emits on every state change, and only finished work carries output;
                // a failed run finishes with empty output and stops at the next check.
                if (workInfo == null || !workInfo.state.isFinished) {
                    return@observe
                }
                val data = workInfo.outputData
                val getRoadLinkDataString: String? = data.getString("RoadLinkData")
                if (getRoadLinkDataString.isNullOrEmpty()) {
                    return@observe
                }
                // The anonymous TypeToken subclass passes the QueryRoadLink type to Gson.
                queryRoadLink =
                    Gson().fromJson(getRoadLinkDataString, object : TypeToken<QueryRoadLink>() {}.type)
                Timber.d("WorkManager", queryRoadLink)
                model.setRoadLink(queryRoadLink)
            }
        // List order fixes the tab indexes: 0 national freeway, 1 highway, 2 urban expressway;
        // initObserves and the titles in onViewCreated assume this order.
        val fragmentItems = listOf(
            NationalFreewayFragment.newInstance(),
            HighwayFragment.newInstance(),
            UrbanExpresswayFragment.newInstance()
        )
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        pagerAdapter = TrafficPagerAdapter(childFragmentManager, lifecycle)
        pagerAdapter.initPager(fragmentItems)
        horizontalRoadAdapter = HorizontalTrafficRoadAdapter(horizontalRoadIconClickListener)
        binding.vp2Traffic.run {
            adapter = pagerAdapter
            // With three pages, a limit of 2 keeps every page alive whichever is shown; with
            // swiping off, pages change only through the tab layout.
            offscreenPageLimit = 2
            isUserInputEnabled = false
        }
        binding.rvHighwaySelector.run {
            this.layoutManager = layoutManager
            adapter = horizontalRoadAdapter
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.apply {
            setTabLayoutVisible(true)
            // Picks the road id remembered by the page for the current tab, e.g. tab 1 reads
            // HighwayFragment.LAST_SELECTED_ROAD_ID; any other index falls back to "0".
            horizontalRoadList.observe(viewLifecycleOwner, EventObserver {
                Timber.d("horizontalRoadList :", it)
                val selectedRoadId: String = when (getCurrentTab()) {
                    0 -> NationalFreewayFragment.LAST_SELECTED_ROAD_ID
                    1 -> HighwayFragment.LAST_SELECTED_ROAD_ID
                    2 -> UrbanExpresswayFragment.LAST_SELECTED_ROAD_ID
                    else -> "0"
                }
                horizontalRoadAdapter.run {
                    // Order matters: clear, sync the tab layout with the model's tab, refill for
                    // that tab, mark the remembered road, then read its position for the scroll.
                    clearRoadList()
                    binding.tblTraffic.selectTab(binding.tblTraffic.getTabAt(model.getCurrentTab()))
                    updateListByTab(it.toMutableList(), model.getCurrentTab())
                    updateSelectedRoadById(selectedRoadId)
                    val selectedPosition = getSelectedItemPosition()
                    model.apply {
                        // Stores the LAST_ROAD marker string in the model rather than a real road
                        // id.
                        updateSelectedRoadId(LAST_ROAD)
                    }
                    binding.rvHighwaySelector.smoothScrollToPosition(selectedPosition)
                }
            })
            // If the model has a selected road, that road is marked and its id stored; otherwise
            // the road at the model's selected position is marked and the first road's id is
            // stored.
            crossHorizontalRoadList.observe(viewLifecycleOwner, EventObserver {
                horizontalRoadAdapter.run {
                    clearRoadList()
                    binding.tblTraffic.selectTab(binding.tblTraffic.getTabAt(model.getCurrentTab()))
                    updateListByTab(it.toMutableList(), model.getCurrentTab())
                    val selectedPosition =
                        model.getSelectedRoadPosition()
                    val selectedRoad = model.getSelectedRoad()
                    if (selectedRoad != null) {
                        updateSelectedRoad(selectedRoad)
                        model.apply {
                            updateCrossSelectedRoadId(selectedRoad.roadId)
                        }
                    } else {
                        updateSelectedRoadByPosition(selectedPosition)
                        model.apply {
                            updateCrossSelectedRoadId(it[0].roadId)
                        }
                    }
                    binding.rvHighwaySelector.smoothScrollToPosition(selectedPosition)
                }
            })
            // Both branches animate llTopBar's translationY to 0 and change visibility when the
            // animated value reaches 0. They hide the bar on scroll up over 1000 ms and show it on
            // scroll down over 500 ms; _binding?. is used because the animation can end after the
            // view is destroyed.
            isScrollingUp.observe(viewLifecycleOwner) { isScrollUp ->
                if (isScrollUp) {
                    val animator = ObjectAnimator.ofFloat(binding.llTopBar, "translationY", 0f)
                    animator.addUpdateListener {
                        val animValue = it.animatedValue as Float
                        Timber.d("up animValue:$animValue")
                        if (animValue == 0f) {
                            _binding?.llTopBar?.visibility = View.GONE
                        }
                    }
                    animator.duration = 1000
                    animator.start()
                } else {
                    val animator = ObjectAnimator.ofFloat(binding.llTopBar, "translationY", 0f)
                    animator.addUpdateListener {
                        val animValue = it.animatedValue as Float
                        Timber.d("down animValue:$animValue")
                        if (animValue == 0f) {
                            _binding?.llTopBar?.visibility = View.VISIBLE
                        }
                    }
                    animator.duration = 500
                    animator.start()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = listOf(
            getString(R.string.realtime_traffic_sub_title_state_road),
            getString(R.string.realtime_traffic_sub_title_highway),
            getString(R.string.realtime_traffic_sub_title_urban_elevated),
        )

        // Builds one tab per pager page, labelled by position, so titles needs an entry for each
        // of the three pages.
        TabLayoutMediator(binding.tblTraffic, binding.vp2Traffic) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // A selection forces the top bar visible and forwards indexes 0 to 2 to the model,
        // ignoring a null tab or any other index. It then clears the scrolling state so the new
        // tab does not start with the bar hidden.
        binding.tblTraffic.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.llTopBar.visibility = View.VISIBLE
                val selectedPage = tab?.position
                when (selectedPage) {
                    0 -> {
                        model.updateTab(0)
                    }
                    1 -> {
                        model.updateTab(1)
                    }
                    2 -> {
                        model.updateTab(2)
                    }
                }
                model.updateScrollingState(false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // On return to the screen the model reports "not scrolling up", which the isScrollingUp
        // observer turns into showing the top bar.
        model.updateScrollingState(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after destruction; any later binding access throws.
        _binding = null
    }

    /**
     * Marks the tapped road selected in the item and in the adapter, then stores its id in the
     * model; position is unused.
     */
    private val horizontalRoadIconClickListener =
        object : HorizontalTrafficRoadAdapter.OnRoadIconClickListener {
            override fun onIconClick(data: RoadData, position: Int) {
                data.isSelected = true
                horizontalRoadAdapter.updateSelectedRoad(data)
                model.run {
                    updateSelectedRoadId(data.roadId)
                }
            }
        }

    companion object {
        /**
         * Marker stored as the selected road id after a road list is rebuilt.
         */
        val LAST_ROAD = "LAST_ROAD"
    }

    // Reads the bundled road link data from assets and hands it back as output data
    class GetRoadLinkWorker(context: Context, params: WorkerParameters) :
        Worker(context, params) {
        /**
         * Reads the asset into a buffer sized by available(), decodes it as UTF-8 and returns it
         * under the "RoadLinkData" key that initView's observer reads; empty text or any
         * exception, such as a missing asset, yields failure.
         */
        override fun doWork(): Result {
            return try {
                val inputStream = applicationContext.assets.open("GetRoadLink_20131007")
                val byteSize = inputStream.available()
                val buffer = ByteArray(byteSize)
                inputStream.read(buffer)
                val getRoadLinkDataString = buffer.toString(Charsets.UTF_8)
                inputStream.close()

                if (!getRoadLinkDataString.isNullOrEmpty()) {
                    val outputData: Data = workDataOf("RoadLinkData" to getRoadLinkDataString)
                    return Result.success(outputData)
                }
                Result.failure()
            } catch (e: Exception) {
                Result.failure()
            }
        }
    }
}
