/*
 * Runs the date-and-time step of editing a maintenance reservation. It shows a calendar limited to
 * the view model's bookable days, a list of free time slots for the chosen day, and a list of
 * candidate factories the user can switch to. Picking a day calls getTimes, which rebuilds the
 * slot list and selects the slot nearest the previous choice through clickCallback; clickCallback
 * writes that time back with model.setTime. The appointment text observed from the shared model
 * decides whether Next is enabled. Confirming a candidate factory hands it to the model, and the
 * resulting navigateToSelectCandidateAction event re-runs initView, so initView must tolerate
 * running several times on one view.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMaintainSelectDateBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewFreeTimeBinding
import com.miretia.toyota.citydriver.official.ui.car.reserve.adapter.FactoryCandidateItem
import com.miretia.toyota.citydriver.official.ui.car.reserve.adapter.FactoryCandidateListAdapter
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel.BaseEditCarReserveMaintainViewModel
import com.miretia.toyota.citydriver.official.ui.component.calendar.decorator.CarReserveCalendarDecorator
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback
import com.miretia.toyota.citydriver.official.ui.list.decoration.BlankOnEndItemDecoration
import com.miretia.toyota.citydriver.official.ui.list.decoration.BlankOnStartItemDecoration
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

class EditMaintainSelectDateFragment : BaseFragment() {
    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentMaintainSelectDateBinding? = null
    /**
     * Kept on the fragment rather than the view, so after a day change getTimes can look for the
     * slot closest to the last one picked.
     */
    private var selectFreeItem: FreeTimeItem? = null

    /**
     * Activity-scoped, so every step of the edit flow in the same activity reads and writes this
     * one view model.
     */
    override val model: BaseEditCarReserveMaintainViewModel by activityViewModels()

    /**
     * Throws if read while no view exists; code that can run after onDestroyView uses _binding
     * instead.
     */
    private val binding get() = _binding!!
    private val editActivity get() = requireActivity() as EditCarReserveMaintainActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMaintainSelectDateBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fragment fields that outlive the view, so they are detached here to
        // stop them pointing at the destroyed RecyclerViews.
        binding.rvFreeTimes.adapter = null
        binding.layoutChangeFactory.rvCandidateFactoryList.adapter = null
        _binding = null
    }

    override fun initView() {
        super.initView()
        editActivity.setupStepBarAndToolBar(EditCarReserveMaintainActivity.STEP_SELECT_DATE)

        setupCalenderView(binding.calendarView)
        binding.rvFreeTimes.also {
            it.adapter = adapter
            // initView can run again on the same view, so this guard keeps the 10-pixel start and
            // end gaps from being added twice.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(BlankOnStartItemDecoration(10))
                it.addItemDecoration(BlankOnEndItemDecoration(10))
            }
        }
        binding.layoutChangeFactory.tvFactoryContact.setOnClickListener { view ->
            (activity as BaseActivity).tryMakePhoneCall(
                binding.layoutChangeFactory.tvFactoryContact.text.toString()
            )
        }
        binding.btnNext.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(
                FirebaseAnalytics.EventName.Reservation.Reservation_StepTwoNextStep_Btn.toString()
            )
            nextStep()
        }

        // candidate factories
        binding.layoutChangeFactory.rvCandidateFactoryList.also { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = candidateListAdapter

            // Built from the model's current state, so the re-run of initView after a factory
            // switch refreshes it.
            val candidateFactoryList = setCandidateFactoryList()
            candidateListAdapter.submitList(candidateFactoryList)
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.memo.observe(viewLifecycleOwner) { memoStr ->
            binding.tvWarningLabel.text = memoStr
        }

        model.appointment.observe(viewLifecycleOwner) { appointment ->
            binding.btnNext.isEnabled = appointment.length == 21
            binding.tvAppointment.text = appointment
        }

        model.factory.observe(viewLifecycleOwner) { factory ->
            binding.tChosenBase.text = factory!!.name
            binding.tChosenBaseAddress.text = factory.address
            binding.layoutChangeFactory.tvFactoryName.text = factory.name
            binding.layoutChangeFactory.tvFactoryContact.text = factory.contact
        }

        model.navigateToSelectCandidateAction.observe(
            viewLifecycleOwner, EventObserver {
                // re-initialise the views, then scroll back to the top
                initView()
                // A scroll-to-top is needed because the page is rebuilt in place rather than
                // replaced.
                scrollToTop()
            })
    }

    private fun scrollToTop() {
        val currentY = binding.nsvContainer.scrollY
        // For example, from scrollY 600 this animates 600 down to 0 over 250 ms.
        val animator = ValueAnimator.ofInt(currentY, 0)
        animator.apply {
            duration = 250
            addUpdateListener { valueAnimator ->
                _binding?.nsvContainer?.scrollTo(0, valueAnimator.animatedValue as Int)
            }
            start()
        }
    }

    private fun showSwitchCandidateFactoryDialog(factoryCandidateItem: FactoryCandidateItem) {
        val template = getString(R.string.reserve_switch_factory_confirm)
        val format = String.format(template, factoryCandidateItem.factoryName)
        // The factory name is substituted into the string resource first, and the result is then
        // parsed as HTML in legacy mode.
        val msg = HtmlCompat.fromHtml(format, HtmlCompat.FROM_HTML_MODE_LEGACY)
        TwoButtonDialog(
            title = getString(R.string.reserve_switch_factory_title),
            fragment = JustSpannableFragment(
                Spannable.Factory.getInstance().newSpannable(msg)
            ),
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.confirm),
            rightButtonClickCallback = {
                val eventNameStr = if (factoryCandidateItem.sortNo != "1") {
                    FirebaseAnalytics.EventName.Reservation.Reservation_NextStep_Repaire2_Btn.toString()
                } else {
                    FirebaseAnalytics.EventName.Reservation.Reservation_NextStep_Repaire1_Btn.toString()
                }
                MainApplication.sendFirbaseAnalyticsEventLog(eventNameStr)
                it?.dismiss()

                model.checkCandidateFactoryFreeTimes(factoryCandidateItem)
            }
        ).show(childFragmentManager, "showSwitchCandidateFactoryDialog")
    }

    private fun setupCalenderView(calender: MaterialCalendarView) {
        // The first free day becomes the earliest selectable date, and the latest key of
        // breakDayList becomes the latest. If that map is null or empty, the maximum is null.
        val firstFreeDay = model.getFirstFreeTimes()
        val currentFreeTimes = model.getAppointmentFreeTimes()
        val currentDay = CalendarDay.from(Calendar.getInstance(Locale.TAIWAN))
        val breakDayList = model.getTimes()
        calender.setTitleFormatter { day ->
            "${day?.year} 年 ${day?.month?.let { it + 1 }} 月"
        }

        calender.state().edit()
            .setMinimumDate(
                CalendarDay.from(firstFreeDay)
            )
            .setMaximumDate(
                breakDayList?.maxByOrNull { it.key }?.key?.let { CalendarDay.from(it) }
            )
            .commit()

        // Clearing first stops decorators from stacking each time initView re-runs.
        calender.removeDecorators()
        calender.setSelectedDate(currentFreeTimes)
        val currentCalendarDay = CalendarDay.from(currentFreeTimes)
        setCalendarDecorators(calender, currentDay, breakDayList, currentCalendarDay)

        calender.setOnDateChangedListener { widget, date, selected ->
            if (breakDayList!!.containsKey(date.date)) {
                widget.removeDecorators()
                setCalendarDecorators(widget, currentDay, breakDayList, date)
                getTimes(date.date)
            } else {
                calender.setSelectedDate(model.getAppointmentFreeTimes())
            }
        }

        // Fills the slot list for the current appointment day; when that day is null, the list is
        // left as it was.
        currentFreeTimes?.let { getTimes(it) }
    }

    private fun setCalendarDecorators(
        widget: MaterialCalendarView,
        currentDay: CalendarDay,
        breakDayList: Map<Date, List<Date>>?,
        clickDate: CalendarDay
    ) {
        // Six decorators are added in this fixed order on every call; callers remove the old set
        // beforehand.
        widget.addDecorators(
            CarReserveCalendarDecorator.CurrentDayDecorator(activity as Activity, currentDay),
            CarReserveCalendarDecorator.HighlightWeekendsDecorator(activity as Activity),
            CarReserveCalendarDecorator.ShutdownDayDecorator(
                activity as Activity, breakDayList
            ),
            CarReserveCalendarDecorator.ShutdownDayDecorator2(
                activity as Activity, breakDayList
            ),
            CarReserveCalendarDecorator.SelectDayDecorator(activity as Activity, clickDate),
            CarReserveCalendarDecorator.OutOfRangeDayDecorator(
                activity as Activity, breakDayList
            ),
        )
    }

    private val clickCallback = object : ItemClickCallback<FreeTimeItem> {
        // Also used for the automatic pick in getTimes, so both a tap and a day change store the
        // time in the model.
        override fun onClick(item: FreeTimeItem, position: Int) {
            selectFreeItem = item
            model.setTime(item.date, true)

            // Changes isSelected on the existing items in place, setting it true only for those
            // equal to the clicked item, then resubmits the list so the rows rebind with new
            // colours.
            val list = adapter.getList().map { freeTimeItem ->
                (freeTimeItem as FreeTimeItem).apply {
                    isSelected = freeTimeItem == item
                }
            }
            adapter.submitList(list)
        }
    }

    private fun getTimes(date: Date) {
        val times = model.getFreeTimes(date)

        Timber.d("times: $times")

        val items = times.map { FreeTimeItem(it) }
        adapter.submitList(items)
        // If nothing was tapped yet, the first slot of the day is used as the reference time.
        val formDefaultTime = selectFreeItem ?: items.firstOrNull()
        if (items.isNotEmpty() && formDefaultTime != null) {
            // The model chooses which slot counts as closest; the result is used directly as an
            // index into items.
            val mostCloseTimeIndex = model.findClosestTimeItem(items, formDefaultTime.date)
            // With no slots for the day, nothing is selected and the model time is not changed.
            clickCallback.onClick(items[mostCloseTimeIndex], mostCloseTimeIndex)
        }
    }

    /**
     * Declared after clickCallback, because Kotlin initialises properties in order and the
     * callback must already exist here.
     */
    private val adapter: FreeTimeItemListAdapter = FreeTimeItemListAdapter(clickCallback)

    /**
     * Builds one ItemViewHolder per free slot and gives every one the same click callback.
     */
    class FreeTimeItemListAdapter(
        private val itemClickCallback: ItemClickCallback<FreeTimeItem>
    ) : BaseItemListAdapter<FreeTimeItem>() {
        override fun createViewHolder(
            viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater
        ): ItemViewHolder {
            return ItemViewHolder(
                ItemViewFreeTimeBinding.inflate(layoutInflater, parent, false),
                itemClickCallback
            )
        }
    }

    class ItemViewHolder(
        private val binding: ItemViewFreeTimeBinding,
        private val itemClickCallback: ItemClickCallback<FreeTimeItem>,
    ) : BaseItemViewHolder<FreeTimeItem>(binding.root) {

        /**
         * Selected slots get the red-bordered background and dark red text, others the plain
         * background and normal red text.
         */
        override fun bind(item: FreeTimeItem) {
            val selectedBg = AppCompatResources.getDrawable(
                binding.root.context, R.drawable.bg_item_white_corner_red_10
            )
            val unSelectedBg = AppCompatResources.getDrawable(
                binding.root.context, R.drawable.bg_item_white_corner_10
            )
            val selectedTextColor = binding.root.context.getColor(R.color.red_dark)
            val unselectedTextColor = binding.root.context.getColor(R.color.red_normal)
            if (item.isSelected) {
                with(binding.textView) {
                    background = selectedBg
                    setTextColor(selectedTextColor)
                }
            } else {
                with(binding.textView) {
                    background = unSelectedBg
                    setTextColor(unselectedTextColor)
                }
            }
            // Shown as 24-hour time, for example 14:05.
            binding.textView.text =
                SimpleDateFormat("HH:mm", Locale.TAIWAN).format(item.date)
            // The listener is set again on every bind, and adapterPosition is read when the tap
            // happens.
            binding.textView.setOnClickListener {
                itemClickCallback.onClick(item, adapterPosition)
            }
        }
    }

    private val candidateItemClickCallback =
        object : FactoryCandidateListAdapter.FactoryCandidateViewHolder.ItemActionCallback {
            override fun onItemClick(item: FactoryCandidateItem) {
                showSwitchCandidateFactoryDialog(item)
            }
        }
    /**
     * Declared after candidateItemClickCallback for the same initialisation-order reason as
     * adapter.
     */
    private val candidateListAdapter = FactoryCandidateListAdapter(candidateItemClickCallback)

    // 候補廠商
    private fun setCandidateFactoryList(): List<FactoryCandidateItem> {
        val reserveDetail = model.reserveDetail.value
        // A chang of "N" hides all candidates; a null reserveDetail or null chang does not match,
        // so the list is still built.
        if (reserveDetail?.chang.equals("N")) {
            return emptyList()
        }

        val map = model.candidateFactoryMap
        val list = mutableListOf<FactoryCandidateItem>()

        // One item per key of candidateFactoryMap, in the map's iteration order, with the key used
        // as sortNo.
        for (type in map.keys) {
            list.add(
                FactoryCandidateItem(
                    sortNo = type,
                    dealerCode = map[type]?.dealerCode,
                    factoryCode = map[type]?.factoryCode,
                    factoryName = map[type]?.name,
                    factoryAddress = map[type]?.address,
                    factoryDist = map[type]?.factoryDist
                )
            )
        }

        return list
    }

    private fun nextStep() {
        val actionEditMaintainSelectDateToEditMaintainForm =
            EditMaintainSelectDateFragmentDirections.actionEditMaintainSelectDateToEditMaintainForm()
        // Moves on to the form step; this is reached only through the Next button, which the
        // appointment-length check controls.
        findNavController().navigate(actionEditMaintainSelectDateToEditMaintainForm)
    }
}
