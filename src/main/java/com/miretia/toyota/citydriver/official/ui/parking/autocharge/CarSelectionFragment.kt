/*
 * Lists the user's cars for parking auto-charge, split into a selectable list and a read-only
 * list, then either moves on to the credit-card step or saves a changed car selection. initView
 * reads the arguments, sets up the host activity's toolbar and builds both CarsListAdapter
 * instances and the footer link. The first onResume asks the model to load cars, and initObserves
 * feeds each carListResult into updateView, which marks selections and splits the list. In
 * settings mode, showCheckChangeDialog compares the selected plates with
 * model.carUserInfo.userLicenseNos, shows the additions and removals for confirmation, and sends
 * both to model.updateCarLicenseNos. The activity-scoped model carries this state between
 * fragments of the same activity.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.util.containsChinese
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentParkingAutomaticChargeCarSelectionBinding
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.parking.info.MapsBaseViewModelFactory
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.ViewModelFramework
import java.util.ArrayList

/**
 * One screen serves two modes chosen by the FROM_PARKING_SETTING argument: the enable-auto-charge
 * wizard and editing the cars already set for payment.
 */
class CarSelectionFragment : BaseFragment() {


  /**
   * Scoped to the activity with activityViewModels, so other fragments hosted by the same activity
   * read and write the same selection and car-user state.
   */
  protected override val model: ViewModelFramework by activityViewModels {
    MapsBaseViewModelFactory(tpiMiddleRepository, mochiCloudRepository, memberRepository, ioDispatcher)
  }

  private lateinit var binding: FragmentParkingAutomaticChargeCarSelectionBinding
  /**
   * Holds the cars the user may tick; its rows report clicks through returnableClickCallback.
   */
  private lateinit var carsListAdapter: CarsListAdapter
  /**
   * Holds cars that cannot be chosen; it gets a null click callback, so its rows cannot toggle
   * selection.
   */
  private lateinit var unBinableCarsListAdapter: CarsListAdapter

  // 設定未被選取與選取車輛 item
  private val returnableClickCallback = { item: AutoChargeBindableItem, position: Int ->
    item.isSelected = !item.isSelected
    model.setSelectedReturnable(item)
    if (isInit) {
      // While isInit is still true, the first click redraws the whole screen from
      // model.selectedBindableList instead of a single row, and isInit is then cleared.
      updateView(model.selectedBindableList)
      isInit = false
    }
    else {
      // Later clicks redraw only the tapped row and re-check whether submitting is allowed; the
      // elvis to Unit keeps the branch valued Unit when no adapter is attached.
      binding.listReturnable.adapter?.notifyItemChanged(position) ?: Unit
      model.checkCanBeSubmit()
    }
  }

  /**
   * Registered in a field initializer because activity-result launchers must be registered before
   * the fragment is created. A result code of 20001 reloads the car list; 20002 only shows a
   * snackbar.
   */
  private val addCarActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == 20001) {
      model.updateList()
    }
    if (result.resultCode == 20002) {
      showMsgSnackBar(getString(R.string.car_add_succeed_update))
    }
  }

  /**
   * Starts true and is cleared by the first onResume or the first row click, so model.updateList
   * runs from onResume only once per fragment instance.
   */
  private var isInit = true
  /**
   * Read from the arguments in initView. When false, the next button goes to the credit-card step;
   * when true, it opens the save confirmation dialog.
   */
  var isFromParkingSetting = false
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentParkingAutomaticChargeCarSelectionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Each resume redraws from model.selectedBindableList, so coming back from CarAddActivity or
    // the credit-card step keeps the current ticks.
    if (isInit) {
      // 第一次進入 update data 後複寫 item
      model.updateList()
      isInit = false
    }
    updateView(model.selectedBindableList)
  }

  override fun initView() {
    super.initView()
    arguments?.let { bundle ->
      model.mochiCloudCarUserInfo = bundle.getString("MOCHI_CLOUD_CAR_USER_INFO")?.let {
        Gson().fromJson<QryCarUserResult>(it, object : TypeToken<QryCarUserResult>() {}.type)
      }
      isFromParkingSetting = bundle.getBoolean(FROM_PARKING_SETTING, false)
    }

    // Marks the second of four steps, since selectedIndex counts from zero.
    this.binding.stepBar.showSteps(stepCount = 4, selectedIndex = 1, text = getString(R.string.car_selection))

    val tvDesc = binding.tvDesc
    val descriptionBasePart = getString(R.string.make_account)
    // Stored mobile number, or an empty string when it is null or empty, so the concatenation
    // below never picks up a null.
    val descriptionPhoneNumber = ApiSharedPreferenceStore.getInstance().mobile.let {
      if (it.isNullOrEmpty()) "" else ApiSharedPreferenceStore.getInstance().mobile
    }
    // Settings mode hides the description and the step bar, shows tvChangeable and retitles the
    // host toolbar.
    if (isFromParkingSetting) {
      binding.tvDesc.visibility = View.GONE
      binding.tvChangeable.visibility = View.VISIBLE
      tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
      tvDesc.setTextColor(requireContext().getColor(R.color.black_iron))
      binding.stepBar.visibility = View.GONE
      // Two host activities are handled; the else branch casts to ParkingInfoActivity because its
      // toolbar binding has a different name.
      if (activity is ParkingAutomaticChargeActivity) {
        (activity as ParkingAutomaticChargeActivity).let {
          with(it.binding.toolbar) {
            toolbarTitle.text = getString(R.string.car_for_payment)
            cardSetting.visibility = View.GONE
            search.visibility = View.GONE
          }
        }
      }
      else {
        (activity as ParkingInfoActivity).let {
          with(it.binding.toolbarParkingInfo) {
            toolbarTitle.text = getString(R.string.car_for_payment)
            cardSetting.visibility = View.GONE
            search.visibility = View.GONE
          }
        }
      }
      tvDesc.text = ""
    }
    else {
      tvDesc.visibility = View.VISIBLE
      binding.tvChangeable.visibility = View.GONE
      // The sentence is base text, then phone number, then suffix. With a 10-char base and a
      // 10-char phone, the red span below covers indices 9 to 20: the last base character plus the
      // whole number.
      val tvSetDescription = descriptionBasePart + descriptionPhoneNumber + getString(R.string.to_be_default_account)
      val spanTxt = SpannableStringBuilder()
      spanTxt.append(tvSetDescription)
      if (activity is ParkingAutomaticChargeActivity) {
        (activity as ParkingAutomaticChargeActivity).let {
          with(it.binding.toolbar) {
            toolbarTitle.text = getString(R.string.parking_automatic_charge_enable)
            // Unlike settings mode, wizard mode also hides the close button.
            btnClose.visibility = View.GONE
            cardSetting.visibility = View.GONE
            search.visibility = View.GONE
          }
        }
      }
      else {
        (activity as ParkingInfoActivity).let {
          with(it.binding.toolbarParkingInfo) {
            toolbarTitle.text = getString(R.string.parking_automatic_charge_enable)
            btnClose.visibility = View.GONE
            cardSetting.visibility = View.GONE
            search.visibility = View.GONE
          }
        }
      }
      spanTxt.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.red_normal)), descriptionBasePart.length - 1, descriptionBasePart.length + (descriptionPhoneNumber?.length ?: 0), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
      tvDesc.movementMethod = LinkMovementMethod.getInstance()
      tvDesc.text = spanTxt
    }
    // Hidden here in both modes; updateView shows it again only when there are selectable cars and
    // settings mode is off.
    tvDesc.visibility = View.GONE
    // Selectable adapter: a click toggles the item through returnableClickCallback, and its
    // goToNext does nothing.
    carsListAdapter = CarsListAdapter(
        returnableClickCallback,
        object : CreditCardListAdapter.AutoChargeSettingItemActions {
          override fun goToAddFavoriteCar() {
            this@CarSelectionFragment.goToAddFavoriteCar()
          }

          override val goToNext: View.OnClickListener = View.OnClickListener { }
        },
        isFromParkingSetting
    )
    // Read-only adapter: its goToNext takes the same branch as btnNext, but sends no analytics
    // event.
    unBinableCarsListAdapter = CarsListAdapter(
        null,
        object : CreditCardListAdapter.AutoChargeSettingItemActions {
          override fun goToAddFavoriteCar() {
            this@CarSelectionFragment.goToAddFavoriteCar()
          }

          override val goToNext: View.OnClickListener = View.OnClickListener {
            if (!isFromParkingSetting) {
              goToCreditCard()
            }
            else {
              showCheckChangeDialog()
            }
          }
        },
        isFromParkingSetting
    )

    // Both lists stay hidden until updateView sets their visibility from the sizes of the filtered
    // lists.
    with(binding.listReturnable) {
      layoutManager = LinearLayoutManager(binding.root.context)
      adapter = carsListAdapter
      visibility = View.GONE
    }

    with(binding.listUnreturnable) {
      layoutManager = LinearLayoutManager(binding.root.context)
      adapter = unBinableCarsListAdapter
      visibility = View.GONE
    }

    with(binding) {
      // The empty state shows until the first car list arrives.
      clEmptyArea.visibility = View.VISIBLE

      btnAddCar.setOnClickListener {
        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_AddCar_Btn.toString())
        goToAddFavoriteCar()
      }

      with(root.context) {

        val spanTxtAddCarFirst = getString(R.string.enable_auto_charge_by_binding_car)
        val spanTxtgoToAddFavoriteCar = getString(R.string.add_favorite_car_immediately)
        val spanTxtAllSize = SpannableStringBuilder()
        // Offset where the link starts. With a 12-char lead and a 6-char link, indices 0 to 12 are
        // black_iron and indices 12 to 18 are clickable and red.
        val spannableInterval = spanTxtAddCarFirst.length

        spanTxtAllSize.append(spanTxtAddCarFirst)
        spanTxtAllSize.setSpan(
            ForegroundColorSpan(getColor(R.color.black_iron)), 0, spannableInterval, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanTxtAllSize.append(spanTxtgoToAddFavoriteCar)
        // Clicks on a ClickableSpan only fire because tvFooter gets LinkMovementMethod below;
        // updateDrawState turns off the default underline.
        spanTxtAllSize.setSpan(object : ClickableSpan() {
          override fun onClick(widget: View) {
            goToAddFavoriteCar()
          }

          override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
          }
        }, spannableInterval, spanTxtgoToAddFavoriteCar.length + spannableInterval, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        spanTxtAllSize.setSpan(
            ForegroundColorSpan(getColor(R.color.red_normal)), spannableInterval, spanTxtgoToAddFavoriteCar.length + spannableInterval, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        with(tvFooter) {
          movementMethod = LinkMovementMethod.getInstance()
          setText(spanTxtAllSize, TextView.BufferType.SPANNABLE)
        }
      }
      with(btnNext) {
        // In settings mode the same button is relabelled to save changes instead of moving to the
        // next step.
        if (isFromParkingSetting) text = getString(R.string.save_changed)
        setOnClickListener {
          if (!isFromParkingSetting) {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_SelectCars_Btn.toString())
            goToCreditCard()
          }
          else {
            showCheckChangeDialog()
          }
        }
      }
    }
  }

  /**
   * Builds the confirmation dialog for settings mode. On confirm it sends additions (flag false)
   * and removals (flag true) in one request, sets blnCar and blnCard, and passes isUpdating as
   * true only when nothing was added.
   */
  private fun showCheckChangeDialog() {
    val selectedCarLicenseNo = ArrayList<String>()
    carsListAdapter.currentList.forEach { item ->
      if (item.isSelected) {
        // Square brackets are stripped from the displayed plate so it compares equal with the
        // plain strings in userLicenseNos.
        selectedCarLicenseNo.add(item.licensePlateNumber.replace("[", "").replace("]", ""))
      }
    }
    val spanTxtFirst = SpannableString(getString(R.string.you_wiil) + " ")
    val spanStyle0or0Length = SpannableString(getString(R.string.parking_payment_service))
    val spanTxt = SpannableStringBuilder()
    // Tracks the plain text already appended to spanTxt, so its length gives the start offset for
    // each next span.
    var fullText = ""
    spanTxt.append(spanTxtFirst)

    fullText += spanTxtFirst.toString()
    // Additions are appended first, so appendUnbindingLicenseNos can detect them in fullText and
    // put a separator before the removals.
    val userLicenseNosFilted = getBindingLicenseNos(selectedCarLicenseNo) // 新增
    fullText = appendBindingLicenseNos(spanTxt, fullText, userLicenseNosFilted)

    val cancelParkingLicenseNosFilted = getUnBindingLicenseNos(selectedCarLicenseNo)
    fullText = appendUnbindingLicenseNos(spanTxt, fullText, cancelParkingLicenseNosFilted)
    spanTxt.append(spanStyle0or0Length)
    // The trailing service text is coloured from the current end of fullText to its own length.
    spanTxt.setSpan(ForegroundColorSpan(binding.root.context.getColor(R.color.black_gray)), fullText.length, fullText.length + spanStyle0or0Length.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    TwoButtonDialog(
        title = getString(R.string.change_payment_car),
        fragment = JustSpannableFragment(spanTxt),
        leftButtonText = getString(R.string.dialog_cancel),
        rightButtonText = getString(R.string.confirm),
        leftButtonClickCallback = { it?.dismiss() },
        rightButtonClickCallback = {
          it?.dismiss()
          val requestList = arrayListOf<AddCarUserWithEditingRequest.LicenseNo>()
          requestList.addAll(userLicenseNosFilted)
          requestList.addAll(cancelParkingLicenseNosFilted)

          RepositoryDelegate.apiSharedStore.blnCar = true
          RepositoryDelegate.apiSharedStore.blnCard = true
          save(requestList, userLicenseNosFilted.size == 0)
        }
    ).show(
        childFragmentManager,
        DIALOG_TAG_CAR_CHECK_CHANGE
    )
  }

  /**
   * Appends each removed plate in red_dark. A separator goes in front of a plate whenever the
   * running text already contains the binding_car string, and the first removal is prefixed with
   * the cancel_car text. Returns the extended running text for the next span offsets.
   */
  private fun appendUnbindingLicenseNos(spanTxt: SpannableStringBuilder, fullText: String, cancelParkingLicenseNosFilted: Collection<AddCarUserWithEditingRequest.LicenseNo>): String {
    var fullText1 = fullText
    cancelParkingLicenseNosFilted.forEach {
      var cancelText = ""
      var basicText = ""
      if (fullText1.contains(getString(R.string.binding_car))) {
        cancelText = "、"
        basicText += cancelText
        spanTxt.append(cancelText)
      }
      if (cancelParkingLicenseNosFilted.indexOf(it) == 0) {
        spanTxt.append(getString(R.string.cancel_car))
        basicText += getString(R.string.binding_car)
      }
      spanTxt.setSpan(ForegroundColorSpan(binding.root.context.getColor(R.color.black_gray)), fullText1.length, fullText1.length + basicText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      fullText1 += basicText
      spanTxt.append(it.licenseNo)
      spanTxt.setSpan(ForegroundColorSpan(binding.root.context.getColor(R.color.red_dark)), fullText1.length, fullText1.length + it.licenseNo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      fullText1 += it.licenseNo
    }
    return fullText1
  }

  /**
   * Puts the binding_car prefix before the first added plate and "、" before each later one, with
   * prefixes grey and plates red_dark. For plates AB-1 and CD-2 the text is binding_car + "AB-1" +
   * "、" + "CD-2".
   */
  private fun appendBindingLicenseNos(spanTxt: SpannableStringBuilder, fullText: String, userLicenseNosFilted: Collection<AddCarUserWithEditingRequest.LicenseNo>): String {
    var fullText1 = fullText
    userLicenseNosFilted.forEach {
      var cancelText = ""
      var basicText = ""
      if (userLicenseNosFilted.indexOf(it) > 0) {
        cancelText = "、"
        basicText += cancelText
        spanTxt.append(cancelText)
      }
      else {
        basicText += getString(R.string.binding_car)
        spanTxt.append(getString(R.string.binding_car))
      }
      spanTxt.setSpan(ForegroundColorSpan(binding.root.context.getColor(R.color.black_gray)), fullText1.length, fullText1.length + basicText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      fullText1 += basicText
      spanTxt.append(it.licenseNo)
      spanTxt.setSpan(ForegroundColorSpan(binding.root.context.getColor(R.color.red_dark)), fullText1.length, fullText1.length + it.licenseNo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      fullText1 += it.licenseNo
    }
    return fullText1
  }

  /**
   * Additions are selected plates not yet in carUserInfo.userLicenseNos. carUserInfo must be
   * non-null, or the non-null assertion throws.
   */
  private fun getBindingLicenseNos(carLicenseNo: ArrayList<String>): Collection<AddCarUserWithEditingRequest.LicenseNo> {
    val carLicenseNo1 = arrayListOf<AddCarUserWithEditingRequest.LicenseNo>()
    carLicenseNo.forEach {
      if (model.carUserInfo?.userLicenseNos!!.none { carLicenseNo -> carLicenseNo == it }) {
        carLicenseNo1.add(AddCarUserWithEditingRequest.LicenseNo(it, false))
      }
    }
    return carLicenseNo1
  }

  /**
   * Removals are saved plates no longer selected. Selecting exactly the saved set yields two empty
   * collections and a request with no entries.
   */
  private fun getUnBindingLicenseNos(carLicenseNo: ArrayList<String>): Collection<AddCarUserWithEditingRequest.LicenseNo> {
    val carLicenseNo2 = arrayListOf<AddCarUserWithEditingRequest.LicenseNo>()
    model.carUserInfo?.userLicenseNos!!.forEach {
      if (carLicenseNo.none { carLicenseNo1 -> carLicenseNo1 == it }) {
        carLicenseNo2.add(AddCarUserWithEditingRequest.LicenseNo(it, true))
      }
    }
    return carLicenseNo2
  }

  private fun save(carLicenseNo: ArrayList<AddCarUserWithEditingRequest.LicenseNo>, isUpdating: Boolean) {
    // The outcome comes back through the saveResult or carBindingFail observers in initObserves.
    model.updateCarLicenseNos(carLicenseNo, isUpdating)
  }

  /**
   * Passes the selected plates, brackets removed, under the key "CARS" to the credit-card
   * selection destination.
   */
  private fun goToCreditCard() =
      findNavController().navigate(
          R.id.parkingAutomaticChargeCreditCadSelectionFragment,
          Bundle().apply {
            val selectedCarLicenseNo = ArrayList<String>()
            carsListAdapter.currentList.forEach { item ->
              if (item.isSelected) {
                selectedCarLicenseNo.add(item.licensePlateNumber.replace("[", "").replace("]", ""))
              }
            }
            putStringArrayList("CARS", selectedCarLicenseNo)
          }
      )

  private fun goToAddFavoriteCar() {
    // The result comes back to addCarActivityLauncher, which may reload the list.
    addCarActivityLauncher.launch(Intent(requireContext(), CarAddActivity::class.java))
  }

  override fun initObserves() {
    super.initObserves()
    with(model) {
      // Each car list from the model re-renders both lists and re-checks whether submitting is
      // allowed.
      carListResult.observe(viewLifecycleOwner, EventObserver { carList ->
        updateView(carList)
        model.checkCanBeSubmit()
      })

      submittable.observe(viewLifecycleOwner, EventObserver {
        // The adapter's next control is forced on whenever the host activity was started with any
        // extras; btnNext follows submittable alone.
        carsListAdapter.isEnableNextButton(
            if (requireActivity().intent.extras != null) true else it
        )
        binding.btnNext.isEnabled = it
      })

      saveResult.observe(viewLifecycleOwner, EventObserver {
        val newUserLicenseNos: List<String>? = model.carUserInfo?.userLicenseNos
        // blnCar is set when a previously saved plate was removed and the new plate list is empty.
        if (model.originalUserLicenseNos != null) {
          model.originalUserLicenseNos?.forEach {
            if (newUserLicenseNos?.contains(it) == false) {
              if (newUserLicenseNos.isEmpty()) {
                ApiSharedPreferenceStore.getInstance().blnCar = true
              }
            }
          }
          newUserLicenseNos?.forEach {
            model.originalUserLicenseNos?.contains(it)
          }
        }
        // Marks the activity's own intent with STATUS true, sets it as the RESULT_OK result, and
        // pops this destination.
        requireActivity().apply {
          val result = intent
          result.putExtra("STATUS", true)
          setResult(Activity.RESULT_OK, result)
          findNavController().navigateUp()
        }
      })
      carBindingFail.observe(viewLifecycleOwner, EventObserver { data ->
        val editFailText = SpannableStringBuilder()
        // The registration line is added only when the list is non-empty and at least one entry
        // has isRegisteredSuccess false; it then names every plate in the list.
        data.licenseNoRegiseredInfos.let { list ->
          if (list.firstOrNull() == null || list.none { item ->
                !item.isRegisteredSuccess
              }) {}
          else {
            editFailText.append(getString(R.string.binding_car_fail) + " : " + list.joinToString(transform = { (if (list.indexOf(it) > 0) "," else "") + it.licenseNo }))
          }
        }
        // The deletion line is added whenever any deletion info is present.
        data.licenseNoDeletedInfos.let { list ->
          list.firstOrNull()?.let {
            editFailText.append(getString(R.string.delete_car_fail) + " : " + list.joinToString(transform = { (if (list.indexOf(it) > 0) "," else "") + it.licenseNo }))
          }
        }
        TwoButtonDialog(
            title = getString(R.string.change_payment_car),
            fragment = JustSpannableFragment(editFailText),
            leftButtonText = getString(R.string.dialog_cancel),
            leftButtonClickCallback = { it?.dismiss() },
            rightButtonText = getString(R.string.confirm),
            rightButtonClickCallback = {
              it?.dismiss()
              updateList()
            }
        ).show(
            childFragmentManager,
            DIALOG_TAG_CAR_CHECK_CHANGE
        )
      })
    }
  }

  /**
   * When carUserInfo is known, every item's isSelected is first reset from the saved plates, so
   * this overwrites earlier ticks. The list is then split, and visibility is set from the part
   * sizes: the empty area shows only for an empty input.
   */
  private fun updateView(it: List<AutoChargeBindableItem>) {
    model.carUserInfo?.let { carUserInfo ->
      for (carItem in it) {
        carItem.isSelected = carUserInfo.userLicenseNos.contains(carItem.licensePlateNumber)
      }
    }
    val updatedCarList = updateCarsListList(it)
    val updatedUnbindableCarList = updateUnbindableCarsListList(it)
    with(binding) {
      listReturnable.visibility = if (updatedCarList.size > 0) View.VISIBLE else View.GONE
      tvUnchangableCar.visibility = if (isFromParkingSetting && updatedUnbindableCarList.size > 0) View.VISIBLE else View.GONE
      listUnreturnable.visibility = if (updatedUnbindableCarList.size > 0) View.VISIBLE else View.GONE
      llFooter.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
      clEmptyArea.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

      tvDesc.visibility = if (updatedCarList.size <= 0 || isFromParkingSetting) View.GONE else View.VISIBLE
    }
    model.checkCanBeSubmit()
  }

  /**
   * A car is unbindable when its account is non-empty and differs from the stored mobile number,
   * or its plate contains Chinese characters. A car with a null account and a plain plate stays
   * bindable.
   */
  private fun updateUnbindableCarsListList(item: List<AutoChargeBindableItem>): List<AutoChargeBindableItem> {
    val unbindableCarList = item.filter { unreturnableItem ->
      ((!unreturnableItem.account.isNullOrEmpty() && unreturnableItem.account != ApiSharedPreferenceStore.getInstance().mobile) || containsChinese(unreturnableItem.licensePlateNumber))
    }
    unBinableCarsListAdapter.submitList(unbindableCarList)
    // Forces a full redraw after submitList, even where the list differ finds no item changes.
    unBinableCarsListAdapter.notifyDataSetChanged()

    return unbindableCarList
  }

  private fun updateCarsListList(item: List<AutoChargeBindableItem>): List<AutoChargeBindableItem> {
    // Uses the exact negation of the unbindable filter, so each car ends up in exactly one of the
    // two lists.
    val returnableCarList = item.filterNot { unreturnableItem ->
      ((!unreturnableItem.account.isNullOrEmpty() && unreturnableItem.account != ApiSharedPreferenceStore.getInstance().mobile) || containsChinese(unreturnableItem.licensePlateNumber))
    }
    carsListAdapter.submitList(returnableCarList)
    return returnableCarList
  }

  companion object {
    /**
     * Argument key read in initView; both dialogs in this fragment reuse
     * DIALOG_TAG_CAR_CHECK_CHANGE as their tag.
     */
    const val FROM_PARKING_SETTING = "FROM_PARKING_SETTING"
    const val DIALOG_TAG_CAR_CHECK_CHANGE = "DIALOG_TAG_CAR_CHECK_CHANGE"
  }
}
