/*
 * Shows the appointment success dialog and handles the calendar for a maintenance reservation.
 * Each event is one hour long and is titled from the scheduled_maintenance string with the licence
 * plate. The dialog button logs an analytics event, asks for calendar permission and then opens
 * the calendar editor through addMaintenanceEventToCalender. isMaintenanceEventInCalender checks
 * for an event with the same start, end and title. The deprecated insert writes the event directly
 * through the content resolver.
 */
@file:JvmName("EditReserveMaintenanceLaunchDelegateKt")

package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration.Companion.hours

// Shows the success dialog for a maintenance appointment, with a button to add it to the calendar
fun showAppointmentSuccessfulDialog(
    fragment: FragmentActivity,
    result: EditCarReserveMaintenanceSuccessResult
) {
    // Builds the text "<plate> <content1> <date>", then a line break, then "<factory name>
    // <content2>". The plate and the date are shown in red_dark.
    val builder = SpannableStringBuilder()
    val licensePlateSpan = SpannableString(result.licensePlateNumber)
    licensePlateSpan.setSpan(
        ForegroundColorSpan(
            fragment.getColor(R.color.red_dark)
        ),
        0,
        licensePlateSpan.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    val factoryAddressSpan = SpannableString(result.factory.name)
    // The date is formatted as yyyy/MM/dd with the Taiwan locale in the device's default time
    // zone.
    val dataSpan = SpannableString(
        SimpleDateFormat(
            "yyyy/MM/dd",
            Locale.TAIWAN
        ).format(result.date)
    )
    dataSpan.setSpan(
        ForegroundColorSpan(
            fragment.getColor(R.color.red_dark)
        ),
        0,
        dataSpan.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val content2 =
        fragment.getString(R.string.car_reserve_edit_appointment_success)

    builder.append(licensePlateSpan).append(" ")
        .append(fragment.getString(R.string.car_reserve_maintenance_success_dialog_content1))
        .append(" ")
        .append(dataSpan).append("\n").append(factoryAddressSpan).append(" ").append(content2)

    // The centre alignment covers the whole built text, so both lines are centred in the dialog.
    builder.setSpan(
        AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
        0,
        builder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val spannableFragment =
        JustSpannableFragment(builder)
    // In the button callback, the activity is cast to BaseActivity, so this dialog may only be
    // shown from a BaseActivity. Any other activity throws ClassCastException when the button is
    // pressed.
    val dialog = SingleButtonDialog(
        title = fragment.getString(R.string.car_reserve_maintenance_success_dialog_title),
        fragment = spannableFragment,
        buttonText = fragment.getString(R.string.car_reserve_maintenance_success_dialog_btn_primary),
        buttonClickCallback = {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Reservation.Reservation_AddCalendar_Btn.toString())
            (fragment as BaseActivity).tryGetReadCalenderPermission { // 新增日程
                // The permission callback can pass a null dialog, so dismiss is skipped in that
                // case. The calendar intent is still started.
                it?.dismiss()
                addMaintenanceEventToCalender(
                    fragment,
                    result.date,
                    result.licensePlateNumber,
                    result.factory.name,
                    result.factory.address
                )
            }
        }
    )
    dialog.show(fragment.supportFragmentManager, "SuccessDialog")
}

/**
 * Opens the calendar app's new-event editor with the fields filled in. Nothing is saved unless the
 * user confirms in that app, so the values the user keeps may differ from these.
 */
fun addMaintenanceEventToCalender(
    fragmentActivity: FragmentActivity,
    date: Date,
    licensePlateNumber: String,
    factoryName: String,
    factoryAddress: String
) {
    val startMillis: Long = date.time
    val title = fragmentActivity.getString(
        R.string.scheduled_maintenance,
        licensePlateNumber
    )
    // The event lasts one hour. For example, a start of 36,000,000 ms gives an end of 39,600,000
    // ms.
    val endTime = startMillis + 1.hours.inWholeMilliseconds
    // The location is the trimmed factory name followed by the trimmed address in parentheses, as
    // in "name(address)".
    val intent = Intent(Intent.ACTION_EDIT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
        .putExtra(CalendarContract.Events.TITLE, title)
        .putExtra(CalendarContract.Events.DESCRIPTION, "")
        .putExtra(CalendarContract.Events.EVENT_LOCATION, "${factoryName.trim()}(${factoryAddress.trim()})")

    fragmentActivity.startActivity(intent)
}

/**
 * Inserts the event straight into the calendar provider instead of opening the editor, which needs
 * calendar write permission.
 */
@Deprecated(message = "用intent加入...")
fun BaseActivity.insertMaintenanceEventToCalender(
    date: Date,
    licensePlateNumber: String,
    factoryName: String,
    factoryAddress: String
) {
    val startMillis: Long = date.time
    val title = this.getString(
        R.string.scheduled_maintenance,
        licensePlateNumber
    )
    val endTime = startMillis + 1.hours.inWholeMilliseconds
    val values = ContentValues().apply {
        put(CalendarContract.Events.DTSTART, startMillis)
        put(CalendarContract.Events.DTEND, endTime)
        put(CalendarContract.Events.TITLE, title)
        put(CalendarContract.Events.DESCRIPTION, "")
        put(CalendarContract.Events.CALENDAR_ID, 3L)
        put(CalendarContract.Events.EVENT_TIMEZONE, "America/Los_Angeles")
    }
    val uri = this.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

    // get the event ID that is the last element in the Uri
    val eventID: Long? = if (uri != null) {
        uri.lastPathSegment?.toLong()
    } else {
        return
    }
}

/**
 * Returns true when at least one calendar event has exactly this start, an end one hour later and
 * the same title that addMaintenanceEventToCalender builds. An event the user changed in the
 * editor is not found.
 */
fun FragmentActivity.isMaintenanceEventInCalender(
    date: Date,
    licensePlateNumber: String
): Boolean {
    var isAlreadyAdd = false
    val projection: Array<String> = arrayOf(
        CalendarContract.Events._ID,
        CalendarContract.Events.TITLE,
        CalendarContract.Events.DESCRIPTION,
        CalendarContract.Events.DTSTART,
        CalendarContract.Events.DTEND
    )
    val contentUri: Uri = CalendarContract.Events.CONTENT_URI
    val startMillis: Long = date.time
    val title = this.getString(
        R.string.scheduled_maintenance,
        licensePlateNumber
    )
    // Values are passed as selection arguments rather than spliced into the SQL, so the plate in
    // the title needs no escaping.
    val selection: String =
        "((${CalendarContract.Events.DTSTART} = ?) AND " +
                "(${CalendarContract.Events.DTEND} = ?) AND " +
                "(${CalendarContract.Events.TITLE} = ?))"
    val selectionArgs = arrayOf(
        startMillis.toString(),
        (startMillis + 1.hours.inWholeMilliseconds).toString(),
        title
    )

    val cursor =
        this.contentResolver.query(
            contentUri,
            projection,
            selection,
            selectionArgs,
            null
        )

    // A null cursor, for example when the provider cannot be queried, is treated the same as no
    // match.
    if (cursor != null && cursor.count > 0) {
        // (開始,結束,標題)事件存在
        isAlreadyAdd = true
    }

    cursor?.close()

    return isAlreadyAdd
}
