/*
 * Binds one consumption record into an expandable list row. The header shows a cleaned date and a
 * dollar-formatted sum. The record's type code decides what the four title/value pairs in the
 * detail section mean and how their values are formatted. The item's isOpen flag picks the trigger
 * icon and whether the detail layout is shown. A row click reports the item and its adapter
 * position through the shared callback.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record.consume

import android.view.View
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.ItemViewConsumeRecordBinding
import com.miretia.toyota.citydriver.official.ui.list.BaseItem
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ConsumeRecordItemViewHolder(
    private val binding: ItemViewConsumeRecordBinding,
    private val clickCallback: ItemClickCallback<ConsumeRecordItem>
) : BaseItemViewHolder<BaseItem>(binding.root) {
    /**
     * The cast means only ConsumeRecordItem may be bound here; any other BaseItem throws
     * ClassCastException.
     */
    override fun bind(item: BaseItem) {
        with(item as ConsumeRecordItem) {
            val data = data

            // Running on the context lets getString resolve the label resources without a
            // receiver.
            binding.root.context.run {
                binding.tvTitle.text = data.title ?: ""
                // The type code picks the labels and formatting for the detail pairs. Only these
                // four codes set any text, so for another code the views keep whatever they held
                // before.
                when {
                    // P uses the pay-record labels: discount points, paid amount, card number and
                    // invoice number.
                    data.type == "P" -> {
                        binding.tvMainDate.text = dateFormat(data.date, "-")
                        binding.tvPayCount.text = numberFormat(data.sum)
                        binding.tvDiscountPointsTitle.text =
                            getString(R.string.pay_record_item_title_discount_points)
                        // Discount points are shown as given; when absent, the formatted points
                        // resource is shown with "0" as its argument.
                        binding.tvDiscountPoints.text =
                            data.discountPoints ?: getString(
                                R.string.pay_record_item_value_discount_points,
                                "0"
                            )
                                .toString()
                        binding.tvPaymentAmountTitle.text =
                            getString(R.string.pay_record_item_title_amount)
                        // A missing pay amount shows as 0.
                        binding.tvPaymentAmount.text = (data.payAmount ?: 0).toString()
                        binding.tvCardNumberTitle.text =
                            getString(R.string.pay_record_item_title_card_number)
                        binding.tvCardNumber.text = data.creditCardNumber ?: ""
                        binding.tvInvoiceNumberTitle.text =
                            getString(R.string.pay_record_item_title_invoice_number)
                        binding.tvInvoiceNumber.text = data.invoiceNumber ?: ""
                    }

                    // C reuses the same views for parking data: plate number, check-in time,
                    // check-out time and parking time.
                    data.type == "C" -> {
                        binding.tvMainDate.text = dateFormat(data.date, "-")
                        binding.tvPayCount.text = numberFormat(data.sum)
                        binding.tvDiscountPointsTitle.text =
                            getString(R.string.parking_record_item_title_car_license_plates_number)
                        binding.tvDiscountPoints.text = data.licensePlatesNumber
                        // Both timestamps are parsed as ISO zoned date-times and printed in their
                        // own zone as year/month/day hour:minute, dropping seconds and the zone.
                        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")

                        binding.tvPaymentAmountTitle.text =
                            getString(R.string.parking_record_item_title_parking_checked_in_at)
                        binding.tvPaymentAmount.text =
                            formatter.format(ZonedDateTime.parse(data.parkingCheckedInAt))

                        binding.tvCardNumberTitle.text =
                            getString(R.string.parking_record_item_title_parking_checked_out_at)
                        binding.tvCardNumber.text =
                            formatter.format(ZonedDateTime.parse(data.parkingCheckedOutAt))

                        binding.tvInvoiceNumberTitle.text =
                            getString(R.string.parking_record_item_title_parking_time)
                        binding.tvInvoiceNumber.text = data.parkingTime

                    }

                    // S uses the charge labels, and each value that is null or empty is shown as
                    // an empty string.
                    data.type == "S" -> {
                        binding.tvMainDate.text = dateFormat(data.date, "-")
                        binding.tvPayCount.text = numberFormat(data.sum)
                        binding.tvDiscountPointsTitle.text =
                            getString(R.string.consume_record_item_title_charge_power)
                        binding.tvDiscountPoints.text = data.discountPoints.let {
                            if (it.isNullOrEmpty()) {
                                ""
                            } else {
                                data.discountPoints
                            }
                        }
                        binding.tvPaymentAmountTitle.text =
                            getString(R.string.consume_record_item_title_charge_during)
                        binding.tvPaymentAmount.text = data.payAmount.let {
                            if (it.isNullOrEmpty()) {
                                ""
                            } else {
                                data.payAmount
                            }
                        }
                        binding.tvCardNumberTitle.text =
                            getString(R.string.consume_record_item_title_credit_num)
                        binding.tvCardNumber.text = data.creditCardNumber.let {
                            if (it.isNullOrEmpty()) {
                                ""
                            } else {
                                data.creditCardNumber
                            }
                        }
                        binding.tvInvoiceNumberTitle.text =
                            getString(R.string.consume_record_item_title_invoice)
                        binding.tvInvoiceNumber.text = data.invoiceNumber.let {
                            if (it.isNullOrEmpty()) {
                                ""
                            } else {
                                data.invoiceNumber
                            }
                        }
                    }

                    // O uses the parking-bill labels: plate, city, parking date and bill code,
                    // each null or empty value shown as empty.
                    data.type == "O" -> {
                        binding.tvMainDate.text = dateFormat(data.date, "-")
                        binding.tvPayCount.text = numberFormat(data.sum)
                        binding.tvDiscountPointsTitle.text =
                            getString(R.string.consume_record_title_car_license_plates_number)
                        binding.tvDiscountPoints.text = data.licensePlatesNumber.let {
                            if (it.isNullOrEmpty()) {
                                ""
                            } else {
                                data.licensePlatesNumber
                            }
                        }
                        binding.tvPaymentAmountTitle.text =
                            getString(R.string.consume_record_title_parking_city)
                        binding.tvPaymentAmount.text = data.cityName.let {
                            if (it.isNullOrEmpty()) {
                                ""
                            } else {
                                data.cityName
                            }
                        }
                        binding.tvCardNumberTitle.text =
                            getString(R.string.consume_record_title_parking_date)
                        // The parking date is read as dot-separated year.month.day and shown
                        // slash-separated, with four-digit year and two-digit month and day
                        // required.
                        val formatter1 = DateTimeFormatter.ofPattern("yyyy.MM.dd")
                        val formatter2 = DateTimeFormatter.ofPattern("yyyy/MM/dd")
                        try {
                            val date = LocalDate.parse(data.parkingDate ?: "", formatter1)
                            binding.tvCardNumber.text = date.format(formatter2)
                        } catch (e: Exception) {
                            binding.tvCardNumber.text = data.parkingDate ?: "null"
                        }

                        binding.tvInvoiceNumberTitle.text =
                            getString(R.string.consume_record_title_parking_bill_code)
                        binding.tvInvoiceNumber.text = data.code.let {
                            if (it.isNullOrEmpty()) {
                                ""
                            } else {
                                data.code
                            }
                        }
                    }
                }
            }
            // The expanded state comes from the item rather than the view, so a recycled row shows
            // each item's own state.
            if (item.isOpen) {
                open()
            } else {
                close()
            }
            // The listener is set on every bind so it captures the current item, and
            // adapterPosition is read only when the click happens.
            binding.root.setOnClickListener {
                clickCallback.onClick(item, adapterPosition)
            }
        }
    }

    /**
     * Expanded look: minus icon and a visible detail layout.
     */
    private fun open() {
        binding.ivTrigger.setImageResource(R.drawable.ic_minus)
        binding.layoutDetail.visibility = View.VISIBLE
    }

    /**
     * Collapsed look: plus icon, with GONE so the detail layout takes no space.
     */
    private fun close() {
        binding.ivTrigger.setImageResource(R.drawable.ic_plus)
        binding.layoutDetail.visibility = View.GONE
    }

    /**
     * Keeps only digits, dots and hyphens, parses the rest as a double, and prints it with comma
     * grouping, no decimals and a leading dollar sign. For example, "NT 1234.6" becomes 1234.6 and
     * then "$1,235". Null or unparsable input gives an empty string.
     */
    private fun numberFormat(sum: String?): String {
        return try {
            val result = sum?.replace("[^\\d.-]".toRegex(), "")?.toDoubleOrNull() ?: return ""
            // DecimalFormat rounds half-even by default, so 2.5 prints as 2 and 3.5 as 4.
            val df = DecimalFormat("#,###")
            "$${df.format(result)}"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Turns each character other than a digit, dot or hyphen into a plus sign, then every plus
     * sign into symbols. For example, "12 34" with "-" gives "12-34", while two spaces in a row
     * give two separators. Null gives an empty string.
     */
    private fun dateFormat(date: String?, symbols: String): String {
        try {
            return date?.replace("""[^\d.-]""".toRegex(), "+")?.replace("+", symbols) ?: ""
        } catch (e: Exception) {
            return ""
        }
    }
}
