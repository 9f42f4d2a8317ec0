/*
 * Shows the last step of turning on automatic parking payment. It reads the chosen cars, card and
 * invoice details from the fragment arguments, fills the summary views, and builds styled, partly
 * clickable terms text. The confirm button sends those values and the state of two checkboxes to
 * the activity-scoped view model through addCarUser. The model's updCardTokenIdResult event then
 * either shows an alert listing cars that failed to bind or delete, or goes straight on. In both
 * cases the host activity finishes with RESULT_OK. isAllInputValidated drives the confirm button,
 * and the eye icon toggles masking of the phone number and invoice text.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseTermsFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentParkingAutomaticInfoConfirmBinding

// 確認開通資訊
class InfoConfirmFragment : BaseTermsFragment() {

    /**
     * Assigned in onCreateView; every other method here reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentParkingAutomaticInfoConfirmBinding
    /**
     * Starts false, so the setDataVisible call at the end of initView first shows the account and
     * invoice text masked; each eye tap flips it.
     */
    private var isVisible = false

    /**
     * Scoped to the host activity, so any fragment in the same activity that asks for this type
     * gets the same instance; the factory is only invoked on first access.
     */
    override val model: InfoConfirmViewModel
        by activityViewModels {
            InfoConfirmViewModelFactory(
                tpiMiddleRepository,
                ioDispatcher
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentParkingAutomaticInfoConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Listeners are only installed inside the arguments block, so with no arguments the confirm
     * button, checkboxes and eye icon do nothing; setDataVisible still runs.
     */
    override fun initView() {
        super.initView()
        // Marks this screen as step 4 of a 4-step bar.
        binding.stepBar.showSteps(4, 4, getString(R.string.confirm_open_information))
        // Only a placeholder value: setDataVisible at the end of this method overwrites it with
        // the masked or raw number.
        binding.tvAccount.text = ApiSharedPreferenceStore.getInstance().mobile

        arguments?.run {
            // 綁定車輛
            val cars = getStringArrayList(CARS)
            // A missing list leaves the text null; a list like ["ABC-1", "XYZ-2"] shows as
            // "ABC-1,XYZ-2".
            binding.tvBindingCars.text = cars?.joinToString(",")

            // 綁定信用卡
            binding.tvBindingCard.text = getString(CARD, "")

            // invoice
            val invoiceType: Int = getInt(INVOICE_TYPE, 0)
            // These locals are captured by the confirm click listener; the branch not taken leaves
            // its fields as "", which are then sent as empty values.
            var taxNo: String = ""
            var email: String = ""
            var mobile: String = ""
            var invoiceTitle: String = ""

            when (invoiceType) {
                -1, 0 -> {// email
                    invoiceTitle = requireContext().getString(R.string.email)
                    taxNo = getString(TAX_NO,"")
                    email = getString(INVOICE_TYPE_TEXT,"")
                    binding.tvInvoiceTypeValue.visibility = View.VISIBLE
                    // The tax number is shown only for the email invoice type; the carrier branch
                    // hides this row and its title.
                    binding.tvInvoiceTypeValue.text = taxNo
                }

                else -> { //mobilecarrier
                    invoiceTitle = requireContext().getString(R.string.mobile_carrier)
                    mobile = getString(INVOICE_TYPE_TEXT,"")
                    binding.tvInvoiceTypeValueTitle.visibility = View.GONE
                    binding.tvInvoiceTypeValue.visibility = View.GONE
                }
            }
            binding.tvInvoiceTypeKeyTitle.text = invoiceTitle
            // Set raw here, then replaced by setDataVisible with a masked or unmasked copy of the
            // same argument.
            binding.tvInvoiceTypeKey.text = getString(INVOICE_TYPE_TEXT)

            // Each builder below writes its own TextView, so their order does not matter, but they
            // must run after binding exists.
            initTerms()
            initSyncAutoChargingTerms()
            initIsEnablePointTerms()
            initIsEnablePointTermsHint()
            // Only this checkbox reports to the view model; the other two only swap their icon and
            // are read when confirm is tapped.
            binding.chkboxRealTermsChkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    binding.ivTermsAgree.setImageResource(R.drawable.ic_inbox_check)
                else
                    binding.ivTermsAgree.setImageResource(R.drawable.ic_inbox_uncheck)
                model.setTermsAgree(isChecked, true)
            }
            // Visual only; the checked state is sent as enableOnStreetParkingAutoPay at click
            // time.
            binding.cbSyncAutoChargingTerms.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    binding.ivSyncAutoChargingTermsAgree.setImageResource(R.drawable.ic_inbox_check)
                else
                    binding.ivSyncAutoChargingTermsAgree.setImageResource(R.drawable.ic_inbox_uncheck)
            }

            // Visual only; the checked state is sent as isEnablePoint at click time.
            binding.chkboxEnablePoint.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    binding.ivEnablePoint.setImageResource(R.drawable.ic_inbox_check)
                else
                    binding.ivEnablePoint.setImageResource(R.drawable.ic_inbox_uncheck)
            }


            // Fetched once; the email fallback reads its fields when the button is tapped, so it
            // sees their values at that moment.
            val sharedPreferenceStore: ApiSharedPreferenceStore = ApiSharedPreferenceStore.getInstance()
            binding.btnConfirm.setOnClickListener{

                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_PaySend_Btn.toString())
                // Inside this run block getString resolves on the Bundle, so CARD_ID is read from
                // the arguments each time the button is tapped.
                model.addCarUser(
                    licenseNo = cars!!.toList(),
                    invoiceType = invoiceType,
                    barcode = mobile,
                    ubn = taxNo,
                    cardId = getString(CARD_ID,""),
                    email =  if (email.isEmpty()){
                        // Fallback when the email argument is empty: parkingEmail "" gives the
                        // account email, a non-empty parkingEmail is used as is, and a null
                        // parkingEmail fails the == true test, yields null and becomes "" through
                        // the elvis.
                        if (sharedPreferenceStore.parkingEmail?.isEmpty() == true){
                            sharedPreferenceStore.email
                        }else{
                            sharedPreferenceStore.parkingEmail
                        }
                    } else {
                        email
                    }?: "",
                    isEnablePoint = binding.chkboxEnablePoint.isChecked,
                    enableOnStreetParkingAutoPay = binding.cbSyncAutoChargingTerms.isChecked
                )
            }
            // Flipping the flag and re-rendering both texts keeps the eye icon and the shown data
            // in step.
            binding.imgEye.setOnClickListener {
                isVisible = !isVisible
                setDataVisible()
            }
        }
        // Applies the initial masked state.
        setDataVisible()
    }

    /**
     * When the flag is set, shows the stored mobile number and raw invoice text; otherwise shows
     * InputMask output. The invoice text is run through maskEmail even when it holds a carrier
     * barcode.
     */
    private fun setDataVisible() {
        if (isVisible) {
            binding.tvAccount.text =
                ApiSharedPreferenceStore.getInstance().mobile
            binding.imgEye.setImageDrawable(ContextCompat.getDrawable(binding.imgEye.context, R.drawable.icon_visable))
            binding.tvInvoiceTypeKey.text = arguments?.getString(INVOICE_TYPE_TEXT,"")
        } else {
            binding.imgEye.setImageDrawable(ContextCompat.getDrawable(binding.imgEye.context, R.drawable.icon_invisable))
            binding.tvAccount.text = InputMask().maskPhoneNumber(
                ApiSharedPreferenceStore.getInstance().mobile ?: "",
            )
            binding.tvInvoiceTypeKey.text = InputMask().maskEmail(arguments?.getString(INVOICE_TYPE_TEXT,"")?: "")
        }
    }

    /**
     * Builds "read and agree" in black, a red clickable service-terms segment, a black "and", then
     * a red clickable public parking terms segment, each linked to content held in
     * ApiSharedPreferenceStore.
     */
    private fun initTerms() {
        val i_have_read_and_already =
            getString(R.string.i_have_read_and_already)
        val automatic_payment_service_terms = getString(R.string.term_of_service)
        val and = getString(R.string.and)
        val public_parking_term = getString(R.string.public_parking_term)
        val spannableString = SpannableStringBuilder()
        spannableString.append(i_have_read_and_already)
        spannableString.setSpan(
            ForegroundColorSpan(
                requireContext().getColor(
                    R.color.black_normal
                )
            ),
            0,
            i_have_read_and_already.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Offset where the next segment begins; each segment's spans must start at the builder's
        // current end.
        var start = i_have_read_and_already.length
        val apiSharedPreferenceStore = ApiSharedPreferenceStore.getInstance()
        // toTermsText returns the builder, so its string length is the offset where the following
        // segment starts.
        start = spannableString
            .toTermsText(
                automatic_payment_service_terms,
                apiSharedPreferenceStore.automaticPaymentServiceTermsContent,
                start,
                R.color.red_normal,
                click = true
            )
            .toString().length
        start = spannableString
            .toTermsText(and, "", start, R.color.black_normal, click = false)
            .toString().length
        spannableString.toTermsText(
            public_parking_term,
            apiSharedPreferenceStore.taipeiCityPublicParkingTermsContent,
            start,
            R.color.red_normal,
            click = true
        )
        // LinkMovementMethod is what lets clickable spans in the TextView receive taps.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTerms.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds a three-part sentence whose middle part is bold and padded with a space on each side.
     */
    private fun initIsEnablePointTerms() {
        val i_agreed_point_use1 = getString(R.string.i_agreed_point_use1)
        val i_agreed_point_use2 = " ${getString(R.string.i_agreed_point_use2)} "
        val i_agreed_point_use3 = getString(R.string.i_agreed_point_use3)

        val spannableString = SpannableStringBuilder()
        spannableString.append(i_agreed_point_use1)
        spannableString.setSpan(
            ForegroundColorSpan(
                requireContext().getColor(
                    R.color.black_normal
                )
            ),
            0,
            i_agreed_point_use1.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Recorded before appending so the bold span covers exactly the appended middle text.
        val boldStart = spannableString.length
        spannableString.append(i_agreed_point_use2)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStart,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.append(i_agreed_point_use3)

        binding.tvEnablePoint.movementMethod = LinkMovementMethod.getInstance()
        binding.tvEnablePoint.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds the points hint: a black lead-in, a link segment, a spaced segment, a titled segment
     * whose content comes from noSupportStationDes, and a closing spaced segment.
     */
    private fun initIsEnablePointTermsHint() {
        val i_agreed_point_use_2_1 = getString(R.string.i_agreed_point_use_2_1)
        val i_agreed_point_use_2_2 = " ${getString(R.string.i_agreed_point_use_2_2)}"
        val i_agreed_point_use_2_3 = getString(R.string.i_agreed_point_use_2_3)
        val i_agreed_point_use_3 = getString(R.string.i_agreed_point_use_3)
        val i_agreed_customer_service = getString(R.string.i_agreed_point_use_4)

        val spannableString = SpannableStringBuilder()
        spannableString.append(i_agreed_point_use_2_1)
        spannableString.setSpan(
            ForegroundColorSpan(
                requireContext().getColor(
                    R.color.black_normal
                )
            ),
            0,
            i_agreed_point_use_2_1.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        var start: Int = i_agreed_point_use_2_1.length
        var linkURL = "https://rewards.example/agreement/service"
        // Passed an empty title and empty content but a link, so this segment is tied to the URL
        // rather than to local text.
        spannableString.setTermsEvent(
            i_agreed_point_use_2_2,
            "",
            SpannableStringBuilder(),
            start,
            R.color.blue_green_dark,
            linkURL
        )

        spannableString.append(i_agreed_point_use_2_3)
        // The range is counted back from the end, so the extra line height applies only to the
        // text just appended.
        spannableString.setSpan(CustomLineHeightSpan(5), spannableString.length - i_agreed_point_use_2_3.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Recomputed from the builder because setTermsEvent's return value is not used here.
        start = spannableString.toString().length
        val title = getString(R.string.i_agreed_point_use_3_title)
        // Passes a title and styled content with a null link, the reverse of the earlier call.
        spannableString.setTermsEvent(
            i_agreed_point_use_3,
            title,
            noSupportStationDes(),
            start,
            R.color.blue_green_dark,
            null
        )

        spannableString.append(i_agreed_customer_service)
        spannableString.setSpan(
            CustomLineHeightSpan(5),
            spannableString.length - i_agreed_customer_service.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The closing segment keeps its layout space and extra line height but is drawn in the
        // transparent colour.
        spannableString.setSpan(
            ForegroundColorSpan(
                requireContext().getColor(R.color.transparent)
            ),
            spannableString.length - i_agreed_customer_service.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvEnablePoint2.movementMethod = LinkMovementMethod.getInstance()
        binding.tvEnablePoint2.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Concatenates five strings; the second and fourth are bold and get 20 px of extra line height
     * above and below.
     */
    private fun noSupportStationDes(): SpannableStringBuilder {
        val i_agreed_point_use_2_1_content_1 =
            getString(R.string.i_agreed_point_use_2_1_content_1)
        val i_agreed_point_use_2_1_content_2 =
            getString(R.string.i_agreed_point_use_2_1_content_2)
        val i_agreed_point_use_2_1_content_3 =
            getString(R.string.i_agreed_point_use_2_1_content_3)
        val i_agreed_point_use_2_1_content_4 =
            getString(R.string.i_agreed_point_use_2_1_content_4)
        val i_agreed_point_use_2_1_content_5 =
            getString(R.string.i_agreed_point_use_2_1_content_5)

        val spannableString = SpannableStringBuilder()

        spannableString.append(i_agreed_point_use_2_1_content_1)
        // Captured before the append so the bold span covers only content_2.
        val firstBoldStart = spannableString.length
        spannableString.append(i_agreed_point_use_2_1_content_2)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            firstBoldStart,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Computed from the end, which equals firstBoldStart, so both spans cover the same range.
        spannableString.setSpan(CustomLineHeightSpan(20), spannableString.length - i_agreed_point_use_2_1_content_2.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.append(i_agreed_point_use_2_1_content_3)
        val secondBoldStart = spannableString.length
        spannableString.append(i_agreed_point_use_2_1_content_4)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            secondBoldStart,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(CustomLineHeightSpan(20), spannableString.length - i_agreed_point_use_2_1_content_4.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.append(i_agreed_point_use_2_1_content_5)

        return spannableString
    }

    /**
     * Builds sync-open text in black, the auto-charging part in bold, then the remaining text
     * unstyled.
     */
    private fun initSyncAutoChargingTerms() {
        val sync_open = getString(R.string.sync_open)
        val auto_charging = getString(R.string.auto_charging)
        val function = getString(R.string.function)

        val spannableString = SpannableStringBuilder()
        spannableString.append(sync_open)
        spannableString.setSpan(
            ForegroundColorSpan(
                requireContext().getColor(
                    R.color.black_normal
                )
            ),
            0,
            sync_open.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        val boldStart = spannableString.length
        spannableString.append(auto_charging)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStart,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.append(function)

        binding.tvSyncAutoChargingTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSyncAutoChargingTerms.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    override fun initObserves() {
        super.initObserves()

        // EventObserver is used so each result is handled once rather than again after a
        // configuration change.
        model.updCardTokenIdResult.observe(
            viewLifecycleOwner,
            EventObserver {

                // Collects failure text; if it stays empty the screen finishes straight away.
                var msg = SpannableStringBuilder()
                val carCanNotBindingList = it?.licenseNoRegiseredInfos
                // Binding text is added only when the list is non-empty and at least one entry has
                // isTaipeiParkingBoundFailed set; the licence numbers listed are then taken from
                // the whole list.
                if(carCanNotBindingList != null && carCanNotBindingList.firstOrNull() != null && carCanNotBindingList.any { it.isTaipeiParkingBoundFailed }){
                    val bindingMsg = getString(R.string.binding_car_fail) + " : " + carCanNotBindingList?.joinToString { (if(carCanNotBindingList.indexOf(it) > 0) "," else "") + it.licenseNo }
                    msg.append(bindingMsg)
                }
                // Delete-failure text is added whenever this list has at least one entry, with no
                // per-entry flag checked.
                val carCanNotRemoveList = it?.licenseNoDeletedInfos
                if(carCanNotRemoveList != null && carCanNotRemoveList.firstOrNull() != null ){

                    val removeMsg = getString(R.string.delete_car_fail) + " : " + carCanNotRemoveList?.joinToString { (if(carCanNotRemoveList.indexOf(it) > 0) "," else "") + it.licenseNo }
                    msg.append(removeMsg)
                }
                // Any collected failure text is shown first, and the activity finishes with a
                // success result once it is dismissed.
                if (msg.isNotEmpty()) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(msg)
                        .setPositiveButton(android.R.string.ok, null)
                        .setOnDismissListener { goToNext() }
                        .show()
                } else {
                    goToNext()
                }


            }

        )

        // The view model decides validity; this observer only mirrors it onto the confirm button.
        model.isAllInputValidated.observe(viewLifecycleOwner, EventObserver
        {
            binding.btnConfirm.isEnabled = it
        })
    }
    /**
     * Does nothing when the fragment is no longer attached to an activity, so a late dismiss does
     * not crash.
     */
    private fun goToNext() {
        val hostActivity = activity
        if (hostActivity != null) {
            val intent = Intent()
            // The caller receives both SAVE_SUCCESS and IS_ADD_CAR_USER as true; no failure flag
            // is put in the result even when the alert listed failures.
            intent.putExtras(bundleOf(
                SAVE_SUCCESS to true
            ))
            intent.putExtra(IS_ADD_CAR_USER, true)
            hostActivity.run {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Pads every line touched by the span by height pixels above and below, e.g. with 5, ascent
     * -20 becomes -25 and descent 6 becomes 11, so the line grows by 10 px.
     */
    class CustomLineHeightSpan(private val height: Int) : LineHeightSpan {

        override fun chooseHeight(
            text: CharSequence,
            start: Int,
            end: Int,
            spanstartv: Int,
            v: Int,
            fm: Paint.FontMetricsInt
        ) {
            // Both the baseline metrics and the top/bottom extremes are shifted so the extra space
            // is kept consistently.
            fm.descent += height;
            fm.ascent -= height;
            fm.bottom += height;
            fm.top -= height;
        }

    }

    /**
     * Keys shared with the caller for the fragment arguments and the result extras; both sides
     * must use the same strings.
     */
    companion object {
        const val IS_ADD_CAR_USER = "IS_ADD_CAR_USER"
        const val BINDING_CARS_FAIL = "BINDING_CARS_FAIL"
        const val SAVE_SUCCESS = "SAVE_SUCCESS"
        const val INVOICE_TYPE = "INVOICE_TYPE"
        const val CARS = "CARS"
        const val CARD = "CARD"
        const val CARD_ID = "CARD_ID"
        const val TAX_NO = "TAX_NO"
        const val INVOICE_TYPE_TEXT = "INVOICE_TYPE_TEXT"
    }
}
