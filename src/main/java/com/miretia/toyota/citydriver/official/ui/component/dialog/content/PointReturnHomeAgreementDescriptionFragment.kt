/*
 * Reads a raw text resource and shows it, aligned to the start, in the single text view of a
 * dialog content layout. If opening or reading the resource throws, the view shows a fixed error
 * string instead.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog.content

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.databinding.DialogContentJustTextBinding
import java.io.InputStream

class PointReturnHomeAgreementDescriptionFragment : BaseDialogContentFragment() {

    companion object {
        fun newInstance(): PointReturnHomeAgreementDescriptionFragment {
            return PointReturnHomeAgreementDescriptionFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogContentJustTextBinding.inflate(inflater, container, false)
        binding.textView.apply {
            gravity = Gravity.START
            text = try {
                val inputStream: InputStream = resources.openRawResource(
                    R.raw.point_return_home_agreement_description
                )
                // use closes the stream whether reading succeeds or throws. The buffer is sized by
                // available() and filled by one read call, then decoded with the platform default
                // charset.
                inputStream.use {
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    String(buffer)
                }
            } catch (e: Exception) {
                "Error!"
            }
        }
        return binding.root
    }
}
