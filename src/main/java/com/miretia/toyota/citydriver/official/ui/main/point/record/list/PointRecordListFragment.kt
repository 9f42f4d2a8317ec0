/*
 * Shows a member's point records on three switchable tabs: accumulated, exchanged and expired. It
 * also shows a total and an expiring-points summary. The view model is built from pointRepository
 * and ioDispatcher, and its LiveData values are pushed into three RecyclerView adapters and the
 * header views. The first two lists page by scrolling or by a "more" callback, and the tabs call
 * setPage with 1, 2 or 3, which the page observer turns into tab styling and list visibility. Data
 * is requested in onStart, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPointRecordListBinding
import com.miretia.toyota.citydriver.official.decimalFormat

class PointRecordListFragment : BaseFragment() {

    /**
     * Backing field for binding; it is non-null only from onCreateView until onDestroyView, so
     * reading binding outside that window throws through the `!!`.
     */
    private var _binding: FragmentPointRecordListBinding? = null
    /**
     * The viewModels delegate creates the model lazily on first access and scopes it to this
     * fragment, so it survives view recreation while the views do not.
     */
    override val model: PointRecordListViewModel by viewModels {
        PointRecordListViewModelFactory(pointRepository, ioDispatcher)
    }

    private val binding: FragmentPointRecordListBinding
        get() = _binding!!

    /**
     * The adapter is a fragment field and so outlives each view. The drawer callback flips the
     * row's isOpen flag and redraws only that position, and it reads binding, so it relies on a
     * view being present when clicked.
     */
    private val accumulatedAdapter =
        PointRecordAccumulatedAdapter(drawerClickCallback = { data, position ->
            data.isOpen = !data.isOpen
            binding.listAccumulated.adapter?.notifyItemChanged(position)
        }, moreClickCallback = {
            model.loadNextIntervalAccumulatedRecord()
        })

    /**
     * Mirrors accumulatedAdapter for the exchange list, with its own drawer toggle and
     * next-interval request.
     */
    private val exchangeAdapter =
        PointRecordExchangeAdapter(drawerClickCallback = { data, position ->
            data.isOpen = !data.isOpen
            binding.listExchange.adapter?.notifyItemChanged(position)
        }, moreClickCallback = {
            model.loadNextIntervalExchangeRecord()
        })

    /**
     * The expired list takes no callbacks, so it has no drawer toggling and no paging.
     */
    private val expAdapter = PointRecordExpAdapter()

    override fun initView() {
        binding.listAccumulated.run {
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            adapter = accumulatedAdapter
            // Loads the next page when the user scrolls down and the last item comes into view.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolling (positive dy) can trigger loading; upward scrolls
                    // and layout passes with dy of 0 are ignored.
                    if (dy > 0) {
                        // Skips while a load is running so one scroll burst does not issue
                        // duplicate requests.
                        if (model.loadingA.value!!) {
                            return
                        }
                        // A missing value counts as true, so paging is allowed before the model
                        // has said whether more data exists.
                        val needLoadMore = model.accumulatedNeedLoadMore.value ?: true
                        if (!needLoadMore) {
                            return
                        }
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                        // For example, with 20 rows, loading starts once position 19 is the last
                        // visible one.
                        if (lastVisibleItemPosition == accumulatedAdapter.itemCount - 1) {
                            model.loadMoreAccumulatedRecord()
                        }
                    }
                }
            })
        }

        binding.listExchange.run {
            val manager = LinearLayoutManager(requireContext())
            layoutManager = manager
            adapter = exchangeAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        // Same guard as the accumulated list, using the exchange loading flag.
                        if (model.loadingE.value!!) {
                            return
                        }
                        // A missing value again counts as true, so paging is allowed.
                        val needLoadMore = model.exchangeNeedLoadMore.value ?: true
                        if (!needLoadMore) {
                            return
                        }
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                        // Triggers only when the final exchange row is visible.
                        if (lastVisibleItemPosition == exchangeAdapter.itemCount - 1) {
                            model.loadMoreExchangeRecord()
                        }
                    }
                }
            })
        }

        binding.listExp.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = expAdapter
        }

        // The tab numbers 1, 2 and 3 must match the branches of the page observer's when, and each
        // click first logs its analytics event.
        binding.layoutOptionAccumulated.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Record_accumulation_Btn.toString())
            model.setPage(1)
        }
        binding.layoutOptionExchange.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Record_redeem_Btn.toString())
            model.setPage(2)
        }
        binding.layoutOptionExp.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Record_expire_Btn.toString())
            model.setPage(3)
        }
    }

    override fun initObserves() {
        model.total.observe(viewLifecycleOwner) { total ->
            binding.tvTotal.text = total
        }

        model.expireInfo.observe(viewLifecycleOwner) { expireInfo ->
            binding.tvExpireTitle.text =
                getString(R.string.point_expire_title, expireInfo.date)
            // The expiring point count is formatted with the decimalFormat extension before
            // display.
            binding.tvExpireContent.text = expireInfo.point.decimalFormat()
            binding.tvExpirePoint.text = getString(R.string.point_expire_point)
        }

        model.expPointData.observe(viewLifecycleOwner) { expData ->
            expAdapter.updateList(expData)
        }

        model.loadingA.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingA.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        model.accumulatedData.observe(viewLifecycleOwner) { data ->
            accumulatedAdapter.updateList(data)
        }
        model.loadingE.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingE.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        model.exchangeData.observe(viewLifecycleOwner) { data ->
            exchangeAdapter.updateList(data)
        }

        // Each branch highlights the chosen tab with switch_item_bg and sets the other two
        // transparent. It gives the chosen label black_normal and the others black_iron, and shows
        // only the matching list.
        model.page.observe(viewLifecycleOwner) { page ->
            val whiteTextColor =
                resources.getColor(R.color.black_normal, null)
            val grayTextColor =
                resources.getColor(R.color.black_iron, null)
            when (page) {
                1 -> {
                    binding.layoutOptionAccumulated.setBackgroundResource(R.drawable.switch_item_bg)
                    binding.layoutOptionExchange.setBackgroundResource(R.color.transparent)
                    binding.layoutOptionExp.setBackgroundResource(R.color.transparent)
                    binding.tvAccumulated.setTextColor(whiteTextColor)
                    binding.tvExchange.setTextColor(grayTextColor)
                    binding.tvExp.setTextColor(grayTextColor)
                    binding.listAccumulated.visibility = View.VISIBLE
                    binding.listExchange.visibility = View.GONE
                    binding.listExp.visibility = View.GONE
                }
                2 -> {
                    binding.layoutOptionExchange.setBackgroundResource(R.drawable.switch_item_bg)
                    binding.layoutOptionAccumulated.setBackgroundResource(R.color.transparent)
                    binding.layoutOptionExp.setBackgroundResource(R.color.transparent)
                    binding.tvExchange.setTextColor(whiteTextColor)
                    binding.tvAccumulated.setTextColor(grayTextColor)
                    binding.tvExp.setTextColor(grayTextColor)
                    binding.listExchange.visibility = View.VISIBLE
                    binding.listAccumulated.visibility = View.GONE
                    binding.listExp.visibility = View.GONE
                }
                3 -> {
                    binding.layoutOptionExp.setBackgroundResource(R.drawable.switch_item_bg)
                    binding.layoutOptionExchange.setBackgroundResource(R.color.transparent)
                    binding.layoutOptionAccumulated.setBackgroundResource(R.color.transparent)
                    binding.tvExp.setTextColor(whiteTextColor)
                    binding.tvExchange.setTextColor(grayTextColor)
                    binding.tvAccumulated.setTextColor(grayTextColor)
                    binding.listExp.visibility = View.VISIBLE
                    binding.listExchange.visibility = View.GONE
                    binding.listAccumulated.visibility = View.GONE
                }
                else -> {
                    // Any page value outside 1 to 3 ends up here and crashes with a
                    // RuntimeException.
                    throw RuntimeException()
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without a parent container and keeps the binding for use until onDestroyView.
        _binding = FragmentPointRecordListBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment requests the point info and the
        // initial accumulated and exchange records again.
        model.getPointInfo()
        model.initAccumulatedRecord()
        model.initExchangeRecord()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fragment fields, so detaching them from the RecyclerViews before
        // dropping the binding stops the destroyed views from staying referenced through them.
        binding.listAccumulated.adapter = null
        binding.listExchange.adapter = null
        binding.listExp.adapter = null
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state.
         */
        fun newInstance(): PointRecordListFragment {
            return PointRecordListFragment()
        }
    }
}
