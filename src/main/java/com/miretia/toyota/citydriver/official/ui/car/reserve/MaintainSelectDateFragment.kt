/*
 * Drives the date-and-time step of a maintenance reservation. A calendar runs from the model's
 * first free time to the latest key of its break-day map, and picking an allowed date loads that
 * day's free times into a list. One time is always auto-picked and written back to the model.
 * Observers of the activity-scoped view model fill the appointment text, the chosen-factory labels
 * and the enabled state of the next button. A candidate-factory list opens a confirmation dialog
 * that asks the model to check that factory's free times. The resulting navigation event rebuilds
 * the screen and scrolls it to the top.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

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
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMaintainSelectDateBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewFreeTimeBinding
import com.miretia.toyota.citydriver.official.ui.car.reserve.adapter.FactoryCandidateItem
import com.miretia.toyota.citydriver.official.ui.car.reserve.adapter.FactoryCandidateListAdapter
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

class MaintainSelectDateFragment : BaseFragment() {
    /**
     * Backing field for the view binding. It is null before onCreateView and after onDestroyView,
     * so the getter below throws if used outside that window.
     */
    private var _binding: FragmentMaintainSelectDateBinding? = null
    private val binding: FragmentMaintainSelectDateBinding get() = _binding!!
    /**
     * Scoped to the hosting activity, so this state is shared with the activity and its other
     * fragments.
     */
    override val model: CarReserveMaintainViewModel by activityViewModels()
    /**
     * The last time slot picked. It is kept across date changes so loadFreeTimes can pick the slot
     * nearest to it on the new date.
     */
    private var selectFreeItem: FreeTimeItem? = null
    /**
     * Set in initView from the fragment nesting; it only toggles the warning area.
     */
    private var isFromBP = false

    /**
     * Throws if the fragment is hosted by any activity other than CarReserveMaintainActivity.
     */
    private val carReserveActivity
        get() = requireActivity() as CarReserveMaintainActivity

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding =
                FragmentMaintainSelectDateBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fields that outlive the view, so they are detached here before the
        // binding is dropped.
        binding.rvFreeTimes.adapter = null
        binding.layoutChangeFactory.rvCandidateFactoryList.adapter = null
        _binding = null
    }

    /**
     * Runs again from the navigateToSelectCandidateAction observer, so every step here must
     * tolerate repeating.
     */
    override fun initView() {
        super.initView()

        carReserveActivity.setupStepBarAndToolBar(CarReserveMaintainActivity.STEP_SELECT_DATE)
        binding.apply {
            setupCalenderView(calendarView)
            rvFreeTimes.adapter = adapter
            // Without this guard, each re-run would stack another pair of 10-unit start/end
            // spacings.
            if (rvFreeTimes.itemDecorationCount == 0) {
                rvFreeTimes.addItemDecoration(BlankOnStartItemDecoration(10))
                rvFreeTimes.addItemDecoration(BlankOnEndItemDecoration(10))
            }
            layoutChangeFactory.tvFactoryContact.setOnClickListener {
                // The number is read from the displayed text, which the factory observer fills
                // from servicePoint.contact.
                val phoneNumber = layoutChangeFactory.tvFactoryContact.text.toString()
                (activity as BaseActivity).tryMakePhoneCall(phoneNumber)
            }
            btnNext.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_StepTwoNextStep_Btn.toString())
                nextStep()
            }
            // 初始化更换修厂
            layoutChangeFactory.rvCandidateFactoryList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = candidateListAdapter
            }
            // Rebuilt from model.candidateFactoryMap each time initView runs.
            candidateListAdapter.submitList(setCandidateFactoryList())
            // Two separate flags are used: model.isFromBP hides the change-factory block, while
            // the local isFromBP below, taken from the grandparent fragment's type, hides the
            // warning area.
            layoutChangeFactory.llChangeFactory.visibility = if (model.isFromBP) View.GONE
                        else View.VISIBLE

            // 判斷是否由 BPFragment 進入
            isFromBP = parentFragment?.parentFragment is BPFragment
            clWarningArea.visibility = if (!isFromBP) View.VISIBLE else View.GONE
        }

    }


    override fun initObserves() {
        super.initObserves()
        model.run {
            memo.observe(viewLifecycleOwner) { memo ->
                binding.tvWarningLabel.text = memo
            }
            appointment.observe(viewLifecycleOwner) { appointment ->
                binding.apply {
                    val timeDate = appointment
                    // check if timeDate length to enable btn which has 21 length
                    btnNext.isEnabled = timeDate.length == 21
                    tvAppointment.text = appointment
                }
            }
            // A null service point clears all four labels to empty strings instead of leaving
            // stale text.
            factory.observe(viewLifecycleOwner) { servicePoint ->
                binding.tChosenBase.text = servicePoint?.name ?: ""
                binding.tChosenBaseAddress.text = servicePoint?.address ?: ""
                binding.layoutChangeFactory.tvFactoryName.text = servicePoint?.name ?: ""
                binding.layoutChangeFactory.tvFactoryContact.text = servicePoint?.contact ?: ""
            }

            // Because of the short-circuit &&, the event's content is only checked, and so only
            // consumed, while the view is shown.
            navigateToSelectCandidateAction.observe(viewLifecycleOwner) { event ->
                if (view?.isShown == true && event.getContentIfNotHandled() != null) {
                    // 重新初始化畫面並捲動至頂部
                    initView()
                    // Animates from the current scroll offset to 0 over 250 ms; for example, from
                    // 800 the offset steps down through interpolated values until it reaches 0.
                    ValueAnimator.ofInt(binding.nsvContainer.scrollY, 0)
                        .apply {
                            duration = 250L
                            addUpdateListener {
                                val y = animatedValue as Int
                                // Uses _binding? because update callbacks can still arrive after
                                // onDestroyView has cleared the binding.
                                _binding?.nsvContainer?.scrollTo(0, y)
                            }
                            start()
                        }
                }
            }
        }
    }

    private fun setupCalenderView(materialCalendarView: MaterialCalendarView) {
        val firstFreeTimes = model.getFirstFreeTimes()
        val appointmentFreeTimes = model.getAppointmentFreeTimes()
        val calDay = Calendar.getInstance(Locale.TAIWAN)
        val today = CalendarDay.from(calDay)
        // Maps each day to a list of dates. Its keys are the only days that can be clicked, and
        // its largest key becomes the calendar's maximum date.
        val breakDayList = model.getTimes()

        materialCalendarView.apply {
            setTitleFormatter {
                val year = it?.year
                // Adds 1 to the month the day reports, so a reported 0 is shown as 1.
                val month = it?.month?.plus(1)
                "$year 年 $month 月"
            }

            state().edit()
                .setMinimumDate(CalendarDay.from(firstFreeTimes))
                .setMaximumDate(
                    breakDayList?.maxByOrNull { it.key }?.key?.let { time ->
                        CalendarDay.from(
                            time
                        )
                    }
                )
                .commit()


            // Clears earlier decorators so that a repeated initView does not layer a second set.
            removeDecorators()
            setSelectedDate(appointmentFreeTimes)
            val clickDate = CalendarDay.from(appointmentFreeTimes)
            setCalendarDecorators(this, today, breakDayList, clickDate)

            // Only a day that is a key of breakDayList is accepted. Any other tap resets the
            // selection to the model's appointment day, and the !! throws if the map is null when
            // a day is tapped.
            setOnDateChangedListener { widget, date, _ ->
                if (breakDayList!!.containsKey(date.date)) {
                    widget.removeDecorators()
                    // Rebuilds every decorator so the select-day highlight moves to the tapped
                    // date.
                    setCalendarDecorators(widget, today, breakDayList, date)
                    loadFreeTimes(date.date)
                } else {
                    this.setSelectedDate(model.getAppointmentFreeTimes())
                }
            }
        }
        // Fills the time list for the model's appointment day on first display.
        loadFreeTimes(appointmentFreeTimes)
    }

    /**
     * Adds six decorators; the caller must remove the old ones first, as both call sites do.
     */
    private fun setCalendarDecorators(
        widget: MaterialCalendarView,
        currentDay: CalendarDay,
        breakDayList: Map<Date, List<Date>>?,
        clickDate: CalendarDay
    ) {
        widget.addDecorators(
            CarReserveCalendarDecorator.CurrentDayDecorator(
                activity as Activity,
                currentDay
            ),
            CarReserveCalendarDecorator.HighlightWeekendsDecorator(
                activity as Activity
            ),
            CarReserveCalendarDecorator.ShutdownDayDecorator(
                activity as Activity,
                breakDayList
            ),
            CarReserveCalendarDecorator.ShutdownDayDecorator2(
                activity as Activity,
                breakDayList
            ),
            CarReserveCalendarDecorator.SelectDayDecorator(
                activity as Activity,
                clickDate
            ),
            CarReserveCalendarDecorator.OutOfRangeDayDecorator(
                activity as Activity,
                breakDayList
            )
        )
    }

    /**
     * Asks the model for the times of the given date, shows them, then simulates a tap on the slot
     * the model reports as closest to the previous pick. With no previous pick, it uses the first
     * slot.
     */
    private fun loadFreeTimes(date: Date?) {
        val times = model.getFreeTimes(date)
        Timber.d("times: $times")
        val items = times.map { FreeTimeItem(it) }
        adapter.submitList(items)
        val selected = selectFreeItem ?: items.firstOrNull()
        // selected can only be null when items is empty. On an empty day, nothing is picked and
        // the model's time is left as it was.
        if (items.isNotEmpty() && selected != null)  {
            val position = model.findClosestTimeItem(items, selected.date)
            clickCallback.onClick(items[position], position)
        }
    }

    /**
     * Declared before adapter because property initializers run in order; the adapter at the field
     * below would receive null if this came after it.
     */
    private val clickCallback: ItemClickCallback<FreeTimeItem> = object : ItemClickCallback<FreeTimeItem> {
        override fun onClick(item: FreeTimeItem, position: Int) {
            selectFreeItem = item
            model.setTime(item.date, true)

            // set clicked item selected
            val newList = adapter.getList().map {
                (it as FreeTimeItem).apply {
                    isSelected = it == item
                }
            }
            adapter.submitList(newList)
        }
    }

    private val adapter = FreeTimeItemListAdapter(clickCallback)

    /**
     * Gives every view holder it creates the same click callback, so taps in the list reach
     * clickCallback.
     */
    class FreeTimeItemListAdapter(
        private val itemClickCallback: ItemClickCallback<FreeTimeItem>
    ) : BaseItemListAdapter<FreeTimeItem>() {
        override fun createViewHolder(
            viewType: Int,
            parent: ViewGroup,
            layoutInflater: LayoutInflater
        ) = ItemViewHolder(ItemViewFreeTimeBinding.inflate(layoutInflater, parent, false), itemClickCallback)
    }

    class ItemViewHolder(
        private val binding: ItemViewFreeTimeBinding,
        private val itemClickCallback: ItemClickCallback<FreeTimeItem>
    ) : BaseItemViewHolder<FreeTimeItem>(
        binding.root
    ) {
        /**
         * Picks the red-bordered drawable and the dark red text for the selected slot, and the
         * plain drawable with normal red otherwise. The time is shown as hours and minutes, for
         * example 14:30.
         */
        override fun bind(item: FreeTimeItem) {
            val selectedBgDrawable = AppCompatResources.getDrawable(
                binding.root.context,
                R.drawable.bg_item_white_corner_red_10
            )
            val selectedTextColor = binding.root.context.getColor(R.color.red_dark)
            val unSelectedBgDrawable = AppCompatResources.getDrawable(
                binding.root.context,
                R.drawable.bg_item_white_corner_10
            )
            val unSelectedTextColor = binding.root.context.getColor(R.color.red_normal)

            if (item.isSelected) {
                with(binding.textView) {
                    background = selectedBgDrawable
                    setTextColor(selectedTextColor)
                }
            } else {
                with(binding.textView) {
                    background = unSelectedBgDrawable
                    setTextColor(unSelectedTextColor)
                }
            }

            with(binding.textView) {
                text = SimpleDateFormat("HH:mm", Locale.TAIWAN).format(item.date)
                setOnClickListener {
                    // adapterPosition is read when the click happens, not at bind time, so it
                    // follows later list changes.
                    itemClickCallback.onClick(item, adapterPosition)
                }
            }
        }
    }

    private val candidateItemClickCallback = object :
        FactoryCandidateListAdapter.FactoryCandidateViewHolder.ItemActionCallback {
        override fun onItemClick(item: FactoryCandidateItem) {
            showSwitchCandidateFactoryDialog(item)
        }
    }

    /**
     * Builds the dialog body by inserting the factory name into the confirmation string, then
     * parsing it as HTML in legacy mode.
     */
    private fun showSwitchCandidateFactoryDialog(item: FactoryCandidateItem) {
        val spannable = Spannable.Factory.getInstance().newSpannable(
            HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.reserve_switch_factory_confirm),
                    item.factoryName
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        val contentByPramsSpannable = JustSpannableFragment(spannable)

        TwoButtonDialog(
            title = getString(R.string.reserve_switch_factory_title),
            fragment = contentByPramsSpannable,
            leftButtonText = getString(R.string.dialog_cancel),
            rightButtonText = getString(R.string.confirm),
            rightButtonClickCallback = {
                var firebaseEvents = FirebaseAnalytics.EventName.Reservation.Reservation_NextStep_Repaire1_Btn.toString();
                if (item.sortNo != "1") {
                    firebaseEvents = FirebaseAnalytics.EventName.Reservation.Reservation_NextStep_Repaire2_Btn.toString()
                }
                MainApplication.sendFirbaseAnalyticsEventLog(firebaseEvents)

                it?.dismiss()
                model.checkCandidateFactoryFreeTimes(item)
            }
        ).show(childFragmentManager, "showSwitchCandidateFactoryDialog")
    }

    /**
     * Declared after candidateItemClickCallback for the same initialization-order reason as
     * adapter.
     */
    private val candidateListAdapter = FactoryCandidateListAdapter(candidateItemClickCallback)

    /**
     * Builds one item per map key, in the map's iteration order, with the key as the first field.
     * Fields of a missing entry become null.
     */
    private fun setCandidateFactoryList(): List<FactoryCandidateItem> {
        val factoryCandidateMap = model.candidateFactoryMap
        val items = arrayListOf<FactoryCandidateItem>()
        factoryCandidateMap.keys.forEach {
            items.add(
                FactoryCandidateItem(
                    it,
                    factoryCandidateMap[it]?.dealerCode,
                    factoryCandidateMap[it]?.factoryCode,
                    factoryCandidateMap[it]?.name,
                    factoryCandidateMap[it]?.address,
                    factoryCandidateMap[it]?.factoryDist
                )
            )
        }

        return items
    }

    private fun nextStep() {
        // Goes to the maintenance form; the chosen time is already stored in the shared model by
        // setTime.
        findNavController().navigate(MaintainSelectDateFragmentDirections.actionMaintainSelectDateToMaintainForm())
    }
}
