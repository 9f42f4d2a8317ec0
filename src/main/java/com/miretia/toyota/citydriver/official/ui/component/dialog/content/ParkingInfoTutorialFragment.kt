/*
 * Builds a three-part title for a parking tutorial dialog from string resources. The header and
 * footer are coloured black and the body red. Each part is appended to one shared builder, and
 * only the span range of the part just added is coloured. The result is set on the title view once
 * the view exists.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog.content

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogContentParkingInfoTutorialBinding

class ParkingInfoTutorialFragment : BaseDialogContentFragment() {

    /**
     * Set in onCreateView; onViewCreated reads it, so it must not run earlier.
     */
    private lateinit var binding: DialogContentParkingInfoTutorialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogContentParkingInfoTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var spannableTermsText = SpannableStringBuilder()

        val header = getString(R.string.parking_info_tutorial_title_header)
        val body = getString(R.string.parking_info_tutorial_title_body)
        val footer = getString(R.string.parking_info_tutorial_title_footer)

        // header
        spannableTermsText = spannableText(spannableTermsText, header, 0, R.color.black_normal)
        // body
        spannableTermsText = spannableText(spannableTermsText, body, spannableTermsText.toString().length, R.color.red_dark)
        // footer
        spannableTermsText = spannableText(spannableTermsText, footer, spannableTermsText.toString().length, R.color.black_normal)

        binding.tvTitle.setText(spannableTermsText, TextView.BufferType.SPANNABLE)
    }

    /**
     * Appends text and colours it from lastTextLength to the new end of the builder. For example,
     * a header of 10 characters spans 0..10; a 20-character body then spans 10..30. The builder is
     * changed in place and returned. textColor is a colour resource ID, resolved via
     * requireContext, which requires the fragment to be attached.
     */
    fun spannableText(spannableTermsText: SpannableStringBuilder, text: String, lastTextLength: Int, textColor: Int): SpannableStringBuilder {
        spannableTermsText.append(text)
        // EXCLUSIVE_EXCLUSIVE keeps text appended later at the span's end from taking this colour,
        // so the parts do not bleed into each other.
        spannableTermsText.setSpan(
            ForegroundColorSpan(requireContext().getColor(textColor)),
            lastTextLength, spannableTermsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableTermsText
    }
}
