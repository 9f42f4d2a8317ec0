/*
 * Renders one warranty record row: it formats mileage and invoice amount, wires the expand toggle
 * and detail button to the callback, and shows or hides the detail layout from item.isOpen. The
 * customer request is trimmed to two lines only after the TextView has been laid out, using a
 * one-shot global layout listener kept in a field so a rebound holder can cancel the earlier one
 * before adding another.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.warranty

import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.databinding.ItemViewCarWarrantyRecordBinding
import com.miretia.toyota.citydriver.official.decimalFormat
import com.miretia.toyota.citydriver.official.decimalFormatWithDollarSign
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder

class CarWarrantyRecordViewHolder(
    val binding: ItemViewCarWarrantyRecordBinding,
    val callback: CarWarrantyRecordItemCallback
): BaseItemViewHolder<CarWarrantyRecordItem>(binding.root) {
    /**
     * Listener still waiting from the last bind; null before any bind and after it has run.
     */
    private var customerRequestLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun bind(item: CarWarrantyRecordItem) {
        binding.apply {
            tvDate.text = item.date
            // milage and total must parse as Int, since toInt throws otherwise and nothing here
            // catches it.
            tvMilage.text = binding.root.context.getString(R.string.car_warranty_record_km, item.milage.toInt().decimalFormat())
            tvInvoiceAmount.text = item.total.toInt().decimalFormatWithDollarSign()
            tvWorkNumber.text = item.number

            setupCustomerRequest(tvReasons, item.customerRequest)

            ivTrigger.setOnClickListener {
                // The position is read when the click happens, not when the row was bound.
                callback.onDrawerClick(item, adapterPosition)
            }

            btnViewDetail.setOnClickListener {
                callback.onButtonViewDetailClick(item)
            }

            // Applied on every bind so a reused holder does not keep the previous item's expanded
            // state.
            if (item.isOpen) open()
            else close()
        }
    }

    private fun setupCustomerRequest(textView: TextView, text: String) {
        try {
            // Drops the listener from an earlier bind so its old text cannot overwrite this item's
            // text.
            customerRequestLayoutListener?.let { textView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener { override fun onGlobalLayout() {
                // Removed on its first call so truncation runs once per bind; lineCount is only
                // valid after layout, which is why the work waits for it.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                customerRequestLayoutListener = null
                textView.text = text
                // Example: if the second line ends at index 40, the text is cut to 33 characters,
                // six dots and the four-character link are appended, and the span covers only
                // those last four characters.
                if (textView.lineCount > 2) {
                    // Truncate after the second line, leaving room for the "show all" link
                    val newText = "${text.substring(0, (textView.layout.getLineEnd(2 - 1) - 7).coerceAtLeast(0))}......查看全部"
                    textView.text = newText.createCustomSpannableString(
                        startIndex = newText.length - 4,
                        endIndex = newText.length,
                        customTextPaint = {
                            textPaint: TextPaint ->
                            textPaint.isUnderlineText = false
                            textPaint.color = binding.root.context.getColor(R.color.red_normal)
                        }, click = { callback.showCustomerRequestDialog(text) })
                    // Without a link movement method the clickable span would not receive taps.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            } }
            customerRequestLayoutListener = listener
            textView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Forces a layout pass so the listener fires even if nothing else changes.
            textView.requestLayout()
        } catch (e: Exception) {
            // If registering the listener throws, the view is simply capped at two lines without
            // the link.
            textView.maxLines = 2
        }

    }

    /**
     * Minus icon with visible details marks the expanded state; close uses GONE so the collapsed
     * row takes no space.
     */
    private fun open() = binding.apply {
        ivTrigger.setImageResource(R.drawable.ic_minus)
        layoutDetail.visibility = View.VISIBLE
    }

    private fun close() = binding.apply {
        ivTrigger.setImageResource(R.drawable.ic_plus)
        layoutDetail.visibility = View.GONE
    }
}
