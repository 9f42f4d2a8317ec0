/*
 * Drives the first booking step: picking a service factory (last-used, nearest, or searched),
 * choosing issue types, and enabling the next button only when both choices are valid. The
 * fragment holds only view state and reads and writes the shared activity-scoped
 * CarReserveMaintainViewModel, whose LiveData observers redraw the radio group, factory cards,
 * result list and map marker. User actions call model setters, and the observers then update the
 * views. The isFactorySelected flag and the checkbox states feed updateNextButtonState, which
 * every selection path calls. The map is only usable after getMapAsync delivers a map and the
 * activity grants location permission.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMaintainSelectFactoryBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.getDrawable
import com.miretia.toyota.citydriver.official.setLeftDrawable
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback
import com.miretia.toyota.citydriver.official.ui.service.point.ServicePointItem
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import timber.log.Timber

/**
 * Also serves as the map's ready callback, so the map initialised in onMapReady and the marker
 * collection it creates belong to this fragment.
 */
class MaintainSelectFactoryFragment : BaseFragment(), OnMapReadyCallback {

    companion object {
        private const val DIALOG_TAG_SEARCH_FACTORY = "dialog_tag_search_factory"
        private const val DIALOG_TAG_NO_SEARCH_RESULT = "dialog_tag_no_search_result"
        private const val DEFAULT_ZOOM = 14f
    }

    /**
     * Scoped to the activity, so the chosen factory, time and opinions survive navigation to the
     * date step and are shared with other fragments of CarReserveMaintainActivity.
     */
    override val model by activityViewModels<CarReserveMaintainViewModel>()

    private var _binding: FragmentMaintainSelectFactoryBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any listener or observer firing outside
     * that window would throw here.
     */
    private val binding get() = _binding!!

    private var mapFragment: SupportMapFragment? = null
    private var markerManager: MarkerManager? = null
    private var collection: MarkerManager.Collection? = null
    /**
     * These stay null until onMapReady runs after location permission is granted; until then the
     * safe calls in moveCamera and setupMarkerAndMoveCamera do nothing.
     */
    private var _map: GoogleMap? = null

    /**
     * Set to true by every path that resolves a concrete factory and back to false when one is
     * cleared; it is half of the condition that enables the next button.
     */
    private var isFactorySelected: Boolean = false

    /**
     * Created once from the first device position and then reused by every later search dialog.
     */
    private var searchContentFragment: FactorySearchFragment? = null
    /**
     * True when the grandparent fragment is a BPFragment; it hides the issue options and free-text
     * field and relaxes the next-button rule.
     */
    private var isFromBP: Boolean = false

    /**
     * The cast throws if this fragment is hosted by any other activity.
     */
    private val carReserveActivity get() = requireActivity() as CarReserveMaintainActivity

    // #region view
    private val viewLastFactory get() = binding.layoutLastFactory.root
    private val viewChooseFactory get() = binding.layoutChooseFactory
    private val viewBtnShortest get() = binding.layoutBtnReselectVehicleRegistration
    private val viewBtnFind get() = binding.layoutBtnSearch
    // #endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMaintainSelectFactoryBinding.inflate(inflater)

        // The map is a child fragment declared in the layout, so it must be looked up in
        // childFragmentManager after inflation, before getMapAsync can be called.
        mapFragment = childFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        mapFragment?.getMapAsync(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is a fragment field that outlives the view, so it is detached before
        // releasing the binding so the adapter does not keep the destroyed RecyclerView
        // referenced.
        binding.rvFactory.adapter = null
        _binding = null
    }

    // #region Override functions
    override fun initView() {
        super.initView()

        carReserveActivity.setupStepBarAndToolBar(step = CarReserveMaintainActivity.STEP_SELECT_FACTORY)

        // Presets the model's time to two calendar days from now before any factory is picked; the
        // second argument is passed as false.
        val calendar = Calendar.getInstance(Locale.TAIWAN)
        calendar.add(Calendar.DATE, 2)
        model.setTime(calendar.time, false)

        // The grandparent fragment decides the mode: BP for a BPFragment, ordinary maintenance for
        // anything else, including null.
        val fromFragment = parentFragment?.parentFragment

        isFromBP = fromFragment is BPFragment

        binding.layoutMaintainOptions.llMaintainOption.visibility = if (isFromBP) View.GONE else View.VISIBLE
        binding.layoutBpDesc.tvBpServiceDesc.visibility = if (isFromBP) View.VISIBLE else View.GONE
        if (isFromBP) {
            binding.tvWarningLabel.text = "預約回廠板噴估價，須待車主或保險公司確認維修項目後才會排定施工時間。"
        } else {
            val warningLabelText = getString(R.string.car_reserve_maintain_desc)

            // Only the first occurrence of the key is styled. If the string resource lacks the
            // key, indexOf returns -1 and the label is shown unstyled.
            val labelKey = "召修"
            val startIndex = warningLabelText.indexOf(labelKey)

            binding.tvWarningLabel.text = SpannableString(warningLabelText).apply {
                if (startIndex >= 0) {
                    val endIndex = startIndex + labelKey.length
                    setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_normal)), startIndex,
                        endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // Restores the radio state from the model when the view is rebuilt; a null or other value
        // leaves both buttons unchecked.
        when (model.getSelectBy()) {
            SelectBy.LAST -> binding.radioBtnLast.isChecked = true
            SelectBy.CHOOSE -> binding.radioBtnChoose.isChecked = true
            else -> Unit
        }

        // Radio clicks only update the model; the selectBy observer then performs the actual
        // switch, so the UI and model cannot drift apart.
        binding.radioGroupFactory.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.radioBtnLast.id) {
                model.setChooseBy(SelectBy.LAST)
            } else if (checkedId == binding.radioBtnChoose.id) {
                model.setChooseBy(SelectBy.CHOOSE)
            }
        }

        // This button selects the nearest-factory mode; the chooseBy observer applies it only
        // while the CHOOSE radio is active.
        binding.layoutBtnReselectVehicleRegistration.setOnClickListener {
            model.setChooseBy(ChooseBy.SHORTEST)
        }

        binding.layoutBtnSearch.setOnClickListener {
            showSearchFactoryDialog()
        }

        binding.rvFactory.adapter = adapter

        binding.layoutBtnEnlarge.setOnClickListener {
            chooseFactory()
        }

        binding.btnNext.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_StepOneNextStep_Btn.toString())
            // The regular-maintenance checkbox is not part of this flag, so with only the regular
            // checkbox checked, isFixFlag is false.
            val hasSelectedIssue = binding.layoutMaintainOptions.cbIssueTypeNavi.isChecked
                || binding.layoutMaintainOptions.cbIssueTypeNoise.isChecked
                || binding.layoutMaintainOptions.cbIssueTypeCustom.isChecked

            // Navigation to the date step happens later through navigateToSelectDateAction, or an
            // error dialog through checkFreeTimesFailEvent; this call only starts the check.
            model.checkFactoryFreeTimes(isFixFlag = hasSelectedIssue)
        }

        // Tapping anywhere on the last-factory card checks the radio, which then goes through the
        // radio listener and the selectBy observer.
        binding.layoutLastFactory.root.setOnClickListener {
            binding.radioBtnLast.isChecked = true
        }

        // Each preset checkbox adds or removes its label text in the model's opinion list, so
        // toggling twice leaves the list as it was.
        binding.layoutMaintainOptions.cbIssueTypeRegular.setOnCheckedChangeListener { _, isChecked ->
            val text = getString(R.string.car_reserve_maintain_service_type_regular_value)
            if (isChecked) {
                model.addOtherOpinionPlus(text)
            } else {
                model.removeOtherOpinionPlus(text)
            }
            // Only the regular checkbox also reports its own flag to the model.
            model.setIsRmChecked(isChecked)
            updateNextButtonState()
        }

        binding.layoutMaintainOptions.cbIssueTypeNavi.setOnCheckedChangeListener { _, isChecked ->
            val text = binding.layoutMaintainOptions.tvIssueTypeNavi.text.toString()
            if (isChecked) {
                model.addOtherOpinionPlus(text)
            } else {
                model.removeOtherOpinionPlus(text)
            }
            updateNextButtonState()
        }

        binding.layoutMaintainOptions.cbIssueTypeNoise.setOnCheckedChangeListener { _, isChecked ->
            val text = binding.layoutMaintainOptions.tvIssueTypeNoise.text.toString()
            if (isChecked) {
                model.addOtherOpinionPlus(text)
            } else {
                model.removeOtherOpinionPlus(text)
            }
            updateNextButtonState()
        }

        // Unchecking clears the model's opinions but leaves the edit text unchanged. Checking
        // copies whatever text is currently typed, even an empty string.
        binding.layoutMaintainOptions.cbIssueTypeCustom.setOnCheckedChangeListener { _, isChecked ->
            val opinions = if (isChecked) {
                binding.edtOtherOpinions.text.toString()
            } else {
                ""
            }
            model.setOtherOpinions(opinions)
            updateNextButtonState()
        }

        // InputFilter: reject a single /, \, ', ", ^, |, * character, any input containing \ or ',
        // and input that would exceed 60 characters
        val charFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val disallowedPattern = Pattern.compile("[*^|'\"/\\\\]")
            val sourceStr = source.toString()

            // matches() needs the whole source to be one forbidden character, so pasting "a/b"
            // passes this check, while "a'b" is rejected by the contains checks.
            if (disallowedPattern.matcher(sourceStr).matches() ||
                source.contains("\\") ||
                source.contains("'")
            ) {
                ""
            } else {
                val replacedLength = dend - dstart
                // Resulting length after the edit. With 58 characters in dest, nothing selected
                // and 3 typed, it is 58 - 0 + 3 = 61, so the input is dropped; typing 2 gives
                // exactly 60, which is allowed.
                val newLength = dest.length - replacedLength + (end - start)

                if (newLength > 60) {
                    ""
                } else {
                    // Returning null keeps the source unchanged, and returning "" discards the
                    // whole insertion rather than truncating it.
                    null
                }
            }
        }

        binding.edtOtherOpinions.apply {
            visibility = if (isFromBP) View.GONE else View.VISIBLE
            // Assigning filters replaces any filters set in XML, such as a maxLength, so the
            // 60-character limit above is the only length limit.
            filters = arrayOf(charFilter)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Typing non-blank text checks the custom checkbox and clearing it unchecks
                    // it. The checkbox listener then runs, and this call writes the opinions to
                    // the model again.
                    syncCustomIssueChecked(s.toString())
                    updateNextButtonState()
                }
            })
            hint = getString(R.string.car_reserve_maintain_service_desc_bullet)
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.gray_dark))
        }
    }

    override fun initObserves() {
        super.initObserves()

        // A null factory hides the map and clears the marker. A non-null one moves the camera and
        // pins its coordinates, but does not set isFactorySelected itself.
        model.factory.observe(viewLifecycleOwner) {
            if (it == null) {
                collection?.clear()
                binding.layoutMap.visibility = View.GONE
                isFactorySelected = false
                updateNextButtonState()
            } else {
                val latLng = LatLng(it.lat, it.lng)
                setupMarkerAndMoveCamera(latLng)
                binding.layoutMap.visibility = View.VISIBLE
            }
        }

        // Performs the actual LAST/CHOOSE switch. It also re-checks the radio, which covers
        // changes made from the model rather than by a tap.
        model.selectBy.observe(viewLifecycleOwner) {
            when (it) {
                SelectBy.LAST -> {
                    binding.radioBtnLast.isChecked = true
                    onSelectLastFactory()
                }
                SelectBy.CHOOSE -> {
                    binding.radioBtnChoose.isChecked = true
                    onSelectChooseFactory()
                }
                else -> Unit
            }
        }

        // Nearest/search changes are ignored in LAST mode; onSelectChooseFactory applies the
        // current chooseBy when the user later switches to CHOOSE.
        model.chooseBy.observe(viewLifecycleOwner) {
            if (model.getSelectBy() == SelectBy.CHOOSE) {
                onChooseFactoryChange(it)
            }
        }

        // No last factory forces the CHOOSE radio; in BP mode the LAST radio is also disabled.
        // This branch returns before setFactoryFromLast.
        model.lastFactory.observe(viewLifecycleOwner) {
            if (it == null) {
                if (binding.radioBtnLast.isChecked) {
                    binding.radioBtnChoose.isChecked = true
                }
                if (isFromBP) {
                    binding.radioBtnLast.isEnabled = false
                }
                return@observe
            } else if (!isFromBP || it.data.isBpEva) {
                binding.layoutLastFactory.apply {
                    tvName.text = it.data.name
                    tvAddress.text = it.data.address
                    tvContart.text = it.data.contact
                }
                if (model.getSelectBy() == SelectBy.LAST) binding.radioBtnLast.isChecked = true
            } else if (binding.radioBtnLast.isChecked) {
                binding.radioBtnChoose.isChecked = true
            }

            model.setFactoryFromLast()
        }

        // The click listener is installed on each emission, and tapping the card is what marks the
        // nearest factory as chosen; onChooseFactoryChange only shows it unhighlighted with
        // selection false.
        model.shortestFactory.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            binding.layoutShortestFactory.apply {
                root.apply {
                    setOnClickListener {
                        isFactorySelected = true
                        updateNextButtonState()
                        binding.layoutShortestFactory.root.background = AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.bg_item_white_corner_red_10
                        )
                        model.setFactoryFromShortest()
                    }
                }

                tvName.text = it.data.name
                tvAddress.text = it.data.address
                tvContart.text = it.data.contact
            }
        }

        // Clearing the search choice shows the result list again, and picking one replaces the
        // list with a single card. The selection flag changes only while CHOOSE and SEARCH are
        // both active.
        model.searchFactory.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.rvFactory.visibility = View.VISIBLE
                if (model.getSelectBy() == SelectBy.CHOOSE && model.getChooseBy() == ChooseBy.SEARCH) {
                    isFactorySelected = false
                    updateNextButtonState()
                    binding.layoutFindFactory.root.visibility = View.GONE
                }
            } else {
                binding.rvFactory.visibility = View.GONE
                if (model.getSelectBy() == SelectBy.CHOOSE && model.getChooseBy() == ChooseBy.SEARCH) {
                    isFactorySelected = true
                    updateNextButtonState()
                    binding.layoutFindFactory.apply {
                        root.visibility = View.VISIBLE
                        tvName.text = it.data.name
                        tvAddress.text = it.data.address
                        tvContart.text = it.data.contact
                    }
                }
            }
        }

        // When loading the last factory fails, the LAST option is disabled and the form falls back
        // to CHOOSE.
        model.getLastFactoryFailEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                binding.radioBtnLast.isEnabled = false
                binding.radioBtnChoose.isChecked = true
            }
        )

        // New results close the open search dialog, then rebuild the list and keep the previous
        // search choice only if findFactory locates it in the new results.
        model.searchResults.observe(viewLifecycleOwner) {
            val dialog = childFragmentManager.findFragmentByTag(DIALOG_TAG_SEARCH_FACTORY)
            if (dialog != null) {
                (dialog as NoButtonDialog).dismiss()
            }

            val targetFactory = model.findFactory(model.searchFactory.value)

            updateUiForSearchFactory(targetFactory)
        }

        model.noSearchResultEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                showNoSearchResultDialog()
            }
        )

        // isShown is tested first, so a hidden fragment does not consume the one-shot event; it
        // stays pending for a visible observer.
        model.navigateToSelectDateAction.observe(viewLifecycleOwner) { event ->
            if (view?.isShown == true && event.getContentIfNotHandled() != null) {
                val direction = MaintainSelectFactoryFragmentDirections.actionMaintainSelectFactoryToMaintainSelectDate()
                findNavController().navigate(direction)
            }
        }

        model.checkFreeTimesFailEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                showErrorDialog(it)
            }
        )
    }
    // #endregion

    private fun onSelectLastFactory() {
        // Picking LAST counts as a selection at once, as long as the model has a last factory to
        // copy.
        viewChooseFactory.visibility = View.GONE
        viewLastFactory.visibility = View.VISIBLE

        model.setFactoryFromLast()
        isFactorySelected = true
        updateNextButtonState()

        binding.layoutLastFactory.root.background = AppCompatResources.getDrawable(
            binding.root.context,
            R.drawable.bg_item_white_corner_red_10
        )
    }

    /**
     * Switching to CHOOSE unhighlights the last-factory card but does not clear isFactorySelected;
     * the chooseBy branch below sets it.
     */
    private fun onSelectChooseFactory() {
        viewLastFactory.visibility = View.GONE
        viewChooseFactory.visibility = View.VISIBLE

        binding.layoutLastFactory.root.background = AppCompatResources.getDrawable(
            binding.root.context,
            R.drawable.bg_item_white_corner_10
        )

        // Passing null, when no sub-mode was ever chosen, hits the else branch and changes
        // nothing, leaving the previous selection flag in place.
        onChooseFactoryChange(model.getChooseBy())
    }

    /**
     * Toggles the two sub-mode buttons between highlighted and plain styles and shows the matching
     * content. Only SHORTEST and SEARCH have effects.
     */
    private fun onChooseFactoryChange(it: ChooseBy?) {
        val bgBlue = getDrawable(R.drawable.selector_btn_red_dark_radius10)
        val textBlue = getColor(R.color.white)

        val bgGray = getDrawable(R.drawable.selector_btn_primary_gray_white_radius10)
        val textGray = getColor(R.color.red_normal)
        when (it) {
            ChooseBy.SHORTEST -> {
                viewBtnFind.background = bgGray
                binding.tvFind.apply {
                    setLeftDrawable(R.drawable.ic_magnifier_enable)
                    setTextColor(textGray)
                }

                viewBtnShortest.background = bgBlue
                binding.tvShortest.apply {
                    setLeftDrawable(R.drawable.ic_go_white)
                    setTextColor(textBlue)
                }

                binding.rvFactory.visibility = View.GONE
                binding.layoutFindFactory.root.visibility = View.GONE

                // Entering nearest mode needs an explicit tap on its card, so selection is reset
                // and the card is drawn unhighlighted.
                isFactorySelected = false
                updateNextButtonState()

                binding.layoutShortestFactory.root.background = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.bg_item_white_corner_10
                )

                binding.layoutShortestFactory.root.visibility = View.VISIBLE

                model.setFactoryFromShortest()
            }
            ChooseBy.SEARCH -> {
                viewBtnShortest.background = bgGray
                binding.tvShortest.apply {
                    setLeftDrawable(R.drawable.ic_go_red)
                    setTextColor(textGray)
                }

                viewBtnFind.background = bgBlue
                binding.tvFind.apply {
                    setLeftDrawable(R.drawable.ic_magnifier_white)
                    setTextColor(textBlue)
                }
                binding.layoutShortestFactory.root.visibility = View.GONE

                // A search choice kept in the model is restored, so returning to SEARCH shows it
                // and re-enables next without searching again.
                if (model.getSearchFactory() == null) {
                    binding.rvFactory.visibility = View.VISIBLE
                    binding.layoutFindFactory.root.visibility = View.GONE
                    if (model.getSelectBy() == SelectBy.CHOOSE) {
                        isFactorySelected = false
                        updateNextButtonState()
                    }
                } else {
                    binding.rvFactory.visibility = View.GONE
                    binding.layoutFindFactory.root.visibility = View.VISIBLE
                    if (model.getSelectBy() == SelectBy.CHOOSE) {
                        isFactorySelected = true
                        updateNextButtonState()
                    }
                }

                // Called in both branches, so the model's factory follows the search choice,
                // possibly null, which hides the map through the factory observer.
                model.setFactoryFromSearch()
            }
            else -> Unit
        }
    }

    // #region local init
    private val clickCallback: ItemClickCallback<FactoryItem> = object : ItemClickCallback<FactoryItem> {
        // Storing the choice first triggers the searchFactory observer, which hides the list and
        // shows the chosen card.
        override fun onClick(item: FactoryItem, position: Int) {
            model.setSearchFactory(item.point)

            // Marks only the clicked item as selected. Items are compared by equality and changed
            // in place before resubmitting.
            val newList = adapter.getList().map {
                (it as FactoryItem).apply {
                    isSelected = it == item
                }
            }
            adapter.submitList(newList)
        }
    }

    /**
     * Declared after clickCallback because properties initialise in order; the callback reads
     * adapter only at click time, once both are set.
     */
    private val adapter: FactoryItemListAdapter = FactoryItemListAdapter(clickCallback)

    /**
     * Registered as a field initialiser because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val chooseFactoryActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val data = intent?.getSerializableExtra("factory")
            Timber.d("targetFactory = $data")

            // A result arriving after the user left CHOOSE/SEARCH is logged but otherwise ignored.
            if (model.getSelectBy() != SelectBy.CHOOSE || model.getChooseBy() != ChooseBy.SEARCH) return@registerForActivityResult

            // The returned factory is matched against the current search results by data equality;
            // no match yields null, which clears the search choice.
            val targetFactory = model.searchResults.value?.firstOrNull {
                it.data == data
            }

            updateUiForSearchFactory(targetFactory)
        }
    }
    // #endregion

    private fun updateUiForSearchFactory(targetFactory: ServicePointItem?) {
        // Rebuilds the list from the model's search results, so any previous isSelected marks are
        // dropped; an absent result list gives an empty list.
        val factoryList = (model.searchResults.value ?: emptyList())
            .map { FactoryItem(it) }

        adapter.submitList(factoryList)

        model.setSearchFactory(targetFactory)
    }

    /**
     * Shown when a search returns nothing; the right button closes it and reopens the search
     * dialog.
     */
    private fun showNoSearchResultDialog() {
        val content = JustTextFragment(getString(R.string.map_no_search_result_factory_for_maintain))

        val title = getString(R.string.map_no_search_result_title)
        val cancelText = getString(R.string.dialog_cancel)
        val confirmText = getString(R.string.map_re_search)

        TwoButtonDialog(
            title = title,
            fragment = content,
            leftButtonText = cancelText,
            rightButtonText = confirmText,
            rightButtonClickCallback = {
                it?.dismiss()
                showSearchFactoryDialog()
            }
        ).show(childFragmentManager, DIALOG_TAG_NO_SEARCH_RESULT)
    }

    /**
     * Waits for the device position before opening the dialog, so no dialog appears until a
     * position is delivered.
     */
    private fun showSearchFactoryDialog() {
        carReserveActivity.getDevicePosition { latLng ->
            if (searchContentFragment == null) {
                searchContentFragment = FactorySearchFragment.createInstance(latLng)
            }

            NoButtonDialog(
                title = getString(R.string.search),
                fragment = searchContentFragment!!
            ).show(childFragmentManager, DIALOG_TAG_SEARCH_FACTORY)
        }
    }

    /**
     * Opens the full-screen chooser with the model's current list and current factory; with no
     * list it does nothing.
     */
    private fun chooseFactory() {
        val intent = Intent(activity, ChooseMaintenanceFactoryActivity::class.java)

        val currentList = model.getCurrentFactoryList()
        Timber.d("currentList: $currentList")

        if (currentList == null) return

        // The cast throws unless the model returns an ArrayList, which putExtra needs as a
        // Serializable.
        intent.putExtra("factory_list", currentList as ArrayList<*>)

        val currentSelect = model.factory.value
        Timber.d("currentSelect: $currentSelect")

        intent.putExtra("factory_target", currentSelect)

        chooseFactoryActivityLauncher.launch(intent)
    }

    /**
     * Setup waits for location permission; the identity check makes repeated callbacks for the
     * same map do nothing.
     */
    override fun onMapReady(map: GoogleMap) {
        carReserveActivity.doAfterGetLocationPermission {
            if (_map === map) {
                return@doAfterGetLocationPermission
            }

            _map = map
            map.uiSettings.isZoomControlsEnabled = false

            // The marker collection is what setupMarkerAndMoveCamera clears and refills, so at
            // most one factory pin is shown.
            markerManager = MarkerManager(_map!!)
            collection = markerManager!!.newCollection()

            // Centres first on the device; a later factory emission re-centres on the factory.
            carReserveActivity.getDevicePosition { latLng ->
                moveCamera(latLng)
            }
        }
    }

    /**
     * Always uses the fixed zoom of 14, and does nothing before the map is ready.
     */
    fun moveCamera(latLng: LatLng) {
        _map?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    latLng.latitude,
                    latLng.longitude
                ),
                DEFAULT_ZOOM
            )
        )
    }

    /**
     * The anchor at 0.5, 0.5 centres the icon on the coordinate instead of placing its bottom edge
     * there.
     */
    private fun setupMarkerAndMoveCamera(latLng: LatLng) {
        moveCamera(latLng)

        val markerBitmapDescriptor = BitmapDescriptorFactory.fromResource(
            R.drawable.ic_pin_toyota
        )

        val markerOptions = MarkerOptions()
            .position(latLng)
            .anchor(0.5f, 0.5f)
            .icon(markerBitmapDescriptor)

        // Clearing before adding keeps exactly one pin when the factory changes.
        collection?.clear()
        collection?.addMarker(markerOptions)
    }

    /**
     * The inequality check avoids re-setting the checkbox, which would fire its listener again;
     * the model is updated either way, so trimmed-empty text unchecks it but is still stored.
     */
    private fun syncCustomIssueChecked(opinions: String) {
        val cbIssueTypeCustom = binding.layoutMaintainOptions.cbIssueTypeCustom
        val shouldChecked = opinions.trim().toString().isNotEmpty()
        if (cbIssueTypeCustom.isChecked != shouldChecked) {
            cbIssueTypeCustom.isChecked = shouldChecked
        }
        model.setOtherOpinions(opinions)
    }

    /**
     * Next is enabled only when a factory is selected and either BP mode is on or the issue
     * choices are valid. For example, custom alone with blank text is invalid, and custom plus
     * regular is valid even with blank text.
     */
    private fun updateNextButtonState() {
        val hasSelectedIssue = binding.layoutMaintainOptions.cbIssueTypeRegular.isChecked
            || binding.layoutMaintainOptions.cbIssueTypeNavi.isChecked
            || binding.layoutMaintainOptions.cbIssueTypeNoise.isChecked
            || binding.layoutMaintainOptions.cbIssueTypeCustom.isChecked

        // If only "OtherMaintenance" (custom) is checked and text is empty, it's invalid
        val isOnlyCustomChecked = binding.layoutMaintainOptions.cbIssueTypeCustom.isChecked &&
            !binding.layoutMaintainOptions.cbIssueTypeRegular.isChecked &&
            !binding.layoutMaintainOptions.cbIssueTypeNavi.isChecked &&
            !binding.layoutMaintainOptions.cbIssueTypeNoise.isChecked

        // Whitespace-only text counts as empty, matching the trim in syncCustomIssueChecked.
        val isOtherEmpty = binding.edtOtherOpinions.text.toString().trim().isEmpty()

        val isValid = if (isOnlyCustomChecked) {
            !isOtherEmpty
        } else {
            hasSelectedIssue
        }

        val isNextEnabled = if (isFromBP) {
            // Issue options are hidden for BP, so no issue selection is required
            true
        } else {
            isValid
        }

        // Both conditions must hold; for example, in BP mode with no factory tapped yet, the
        // button stays disabled.
        binding.btnNext.isEnabled = isFactorySelected && isNextEnabled
    }
}
