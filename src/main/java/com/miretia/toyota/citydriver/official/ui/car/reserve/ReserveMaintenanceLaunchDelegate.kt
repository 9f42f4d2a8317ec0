/*
 * Starts the maintenance-reservation screen for a car. When that screen returns RESULT_OK, the
 * serialized success result is handed to a callback once the fragment is resumed.
 * showAppointmentSuccessfulDialog turns the result into a centered summary with red plate and
 * date. When isFromBP is set and bpHelp is "A", it leads to a confirmation that opens the
 * claim-platform URL; in every other case it offers to open the calendar app with a one-hour
 * event. The remaining helpers insert such an event directly or look one up by exact start, end
 * and title.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.miretia.hotaiandroidappsharelib.model.Car
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

    /**
     * The launcher is registered in a property initializer, so the delegate must be created before
     * the fragment is started, as the Activity Result API requires.
     */
    class ReserveMaintenanceLaunchDelegate(
    fragment: Fragment,
    successCallback: (CarReserveMaintenanceSuccessResult) -> Unit,
) {

    private val launcher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->

            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Assumes every RESULT_OK reply carries a success_result_data extra of this type;
                // the !! checks and the cast throw if it is absent.
                val result =
                    activityResult.data!!
                        .getSerializableExtra("success_result_data")!! as CarReserveMaintenanceSuccessResult
                // Results can arrive before the fragment resumes. Deferring the callback keeps any
                // dialog it shows from being added while the fragment is not resumed.
                fragment.lifecycleScope.launchWhenResumed {
                    successCallback(result)
                }
            }
        }

    /**
     * The activity only serves as the Intent's context; the car travels as the target_car extra.
     */
    fun launch(activity: FragmentActivity, car: Car) {
        val intent = Intent(activity, CarReserveMaintainActivity::class.java).apply {
            putExtra("target_car", car)
        }
        launcher.launch(intent)
    }

}

fun showAppointmentSuccessfulDialog(fragment: Fragment, result: CarReserveMaintenanceSuccessResult) {
    // This one flag picks both the date pattern (with time of day or without) and which follow-up
    // dialog is shown.
    val getEventFromBp = result.isFromBP && result.bpHelp == "A"

    val appointDescriptionBuilder = SpannableStringBuilder().apply {
        append(
            SpannableString(result.licensePlateNumber).apply {
                setSpan(
                    ForegroundColorSpan(fragment.getColor(R.color.red_dark)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        )
        append(" ")
        append(fragment.getString(R.string.car_reserve_maintenance_success_dialog_content1))
        append(" ")
        // The chosen pattern is applied with Locale.TAIWAN, and the resulting text is coloured red
        // as a whole.
        append(
            SpannableString(
                SimpleDateFormat(
                    if (getEventFromBp) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd",
                    Locale.TAIWAN
                ).format(result.date)
            ).apply {
                setSpan(
                    ForegroundColorSpan(fragment.getColor(R.color.red_dark)),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        )
        append("\n")
        append(result.factory.name)
        append(" ")
        append(
            fragment.getString(R.string.car_reserve_maintenance_success_dialog_content2).run {
                if (result.isFromBP) {
                    if (contains("定期保養")) replace("定期保養", "板噴估價")
                    else "進行板噴估價"
                } else this
            }
        )
        // Applied after all appends, so the centering span covers the complete text, from 0 to its
        // final length.
        setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    val jfc = JustSpannableFragment(appointDescriptionBuilder)
    if (getEventFromBp) {
        fragment.showInsuranceClaimSuccessDialog(jfc, result)
    } else {
        fragment.showAddCalendarSuccessDialog(jfc, result)
    }
}

/**
 * Dismissing the success dialog opens a two-button notice. Only its right button builds the
 * platform URL from the result's dealer, branch and evaluation numbers and tries to open it.
 */
private fun Fragment.showInsuranceClaimSuccessDialog(
    jfc: JustSpannableFragment,
    result: CarReserveMaintenanceSuccessResult
) {
    SingleButtonDialog(
        title = getString(R.string.car_reserve_maintenance_success_dialog_title),
        fragment = jfc,
        buttonText = getString(
            R.string.car_reserve_record_insurance_platform_title
        ),
        buttonClickCallback = {
            it?.dismiss()
            val sp = SpannableStringBuilder(
                getString(R.string.car_reserve_record_insurance_platform_content)
            ).apply {
                // The notice text keeps normal alignment, unlike the centered summary.
                setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            TwoButtonDialog(
                title = getString(R.string.car_reserve_record_insurance_platform_title),
                fragment = JustSpannableFragment(sp),
                leftButtonText = getString(R.string.car_reserve_record_btn_cancel),
                rightButtonText = getString(R.string.ok),
                leftButtonClickCallback = {
                    it?.dismiss()
                },
                rightButtonClickCallback = {
                    it?.dismiss()
                    val giitUrl = InsuranceClaimPlatform.buildUrl(
                        dlrcd = result.dlrcd,
                        brnhcd = result.brnhcd,
                        bpEvaNo = result.bpevano
                    )
                    try {
                        // An exception here, for example when no app handles the link, is printed
                        // and the dialog is simply gone.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(giitUrl)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            ).show(childFragmentManager, "dialog_tag_insurance_warning")
        }
    ).show(childFragmentManager, "dialog_tag_appointment_successful")
}

/**
 * The button first logs an analytics event, then asks the hosting BaseActivity for calendar
 * permission. The event is prepared only inside that permission callback.
 */
private fun Fragment.showAddCalendarSuccessDialog(
    jfc: JustSpannableFragment,
    result: CarReserveMaintenanceSuccessResult
) {
    SingleButtonDialog(
        title = getString(R.string.car_reserve_maintenance_success_dialog_title),
        fragment = jfc,
        buttonText = getString(
            R.string.car_reserve_maintenance_success_dialog_btn_primary
        ),
        buttonClickCallback = {
            it?.dismiss()
            MainApplication.sendFirbaseAnalyticsEventLog(
                FirebaseAnalytics.EventName.Reservation.Reservation_AddCalendar_Btn.toString()
            )
            (activity as BaseActivity).tryGetReadCalenderPermission {
                // Runs only when tryGetReadCalenderPermission invokes its callback.
                addMaintenanceEventToCalender(
                    result.date,
                    result.licensePlateNumber,
                    result.factory.name,
                    result.factory.address
                )
            }
        }
    ).show(childFragmentManager, "dialog_tag_appointment_successful")
}

/**
 * Opens the device's calendar editor pre-filled with the event; nothing is written until the user
 * saves it there.
 */
fun Fragment.addMaintenanceEventToCalender(
    date: Date,
    licensePlateNumber: String,
    factoryName: String,
    factoryAddress: String
) {
    val startMillis: Long = date.time
    // The event lasts one hour: 60 × 60 × 1000 = 3,600,000 ms after the start.
    val endMillis: Long = startMillis + 60 * 60 * 1000
    val title = getString(R.string.scheduled_maintenance, licensePlateNumber)
    val description = ""
    // Both parts are trimmed, e.g. name " A " and address " B " give "A(B)".
    val location = factoryName.trim() + "(${factoryAddress.trim()})"

    val intent = Intent(Intent.ACTION_EDIT).apply {
        data = CalendarContract.Events.CONTENT_URI

        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
        putExtra(CalendarContract.Events.TITLE, title)
        putExtra(CalendarContract.Events.DESCRIPTION, description)
        putExtra(
            CalendarContract.Events.EVENT_LOCATION,
            location
        )
    }

    startActivity(intent)
}

/**
 * Writes the event straight into the calendar provider under CALENDAR_ID 3 with a fixed time zone,
 * instead of opening an editor.
 */
@Deprecated("用intent加入...")
fun BaseActivity.insertMaintenanceEventToCalender(
    date: Date,
    licensePlateNumber: String,
    factoryName: String,
    factoryAddress: String
) {
    val startMillis: Long = date.time
    val endMillis: Long = startMillis + 60 * 60 * 1000
    val title = getString(R.string.scheduled_maintenance, licensePlateNumber)
    val description = ""

    val values = ContentValues()
    values.put(CalendarContract.Events.DTSTART, startMillis)
    values.put(CalendarContract.Events.DTEND, endMillis)
    values.put(CalendarContract.Events.TITLE, title)
    values.put(CalendarContract.Events.DESCRIPTION, description)
    values.put(CalendarContract.Events.CALENDAR_ID, 3L)
    values.put(CalendarContract.Events.EVENT_TIMEZONE, "America/Los_Angeles")
    // The new row's id is the last segment of the returned URI; the null-safe chain yields null if
    // the insert returns no URI.
    contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)?.lastPathSegment?.toLong()
}

/**
 * Matches only an event with exactly the same start, end and title as the helpers above create. If
 * the one-hour duration or the title string changes in one place, this check no longer finds those
 * events.
 */
fun FragmentActivity.isMaintenanceEventInCalender(
    date: Date,
    licensePlateNumber: String
): Boolean {
    val projection = arrayOf(
        CalendarContract.Events._ID,
        CalendarContract.Events.TITLE,
        CalendarContract.Events.DESCRIPTION,
        CalendarContract.Events.DTSTART,
        CalendarContract.Events.DTEND
    )
    // The three values are bound as string arguments to the ? placeholders, in the order start,
    // end, title.
    val result = contentResolver.query(
        CalendarContract.Events.CONTENT_URI, projection,
        "((${CalendarContract.Events.DTSTART} = ?) AND (${CalendarContract.Events.DTEND} = ?) AND (${CalendarContract.Events.TITLE} = ?))",
        arrayOf(
            date.time.toString(),
            (date.time + 60 * 60 * 1000).toString(),
            getString(R.string.scheduled_maintenance, licensePlateNumber)
        ),
        null
    )
    // Returns false when the query gives no cursor; the cursor is closed after the count is read.
    return (result != null && result.count > 0).also {
        result?.close()
    }
}
