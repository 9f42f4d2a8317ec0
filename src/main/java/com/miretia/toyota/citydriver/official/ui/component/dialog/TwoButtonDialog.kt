/*
 * A dialog fragment that shows a title, a content fragment inside a container, an optional close
 * icon and two buttons, each button running its own callback. The title and both button texts are
 * saved in onSaveInstanceState and read back in onCreateView before the views are filled, so
 * recreated views keep them. Every dismissal, whether from the close icon, a button callback or an
 * outside tap, ends in onDismiss, which runs onDismissCallback.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.DialogFrameTwoButtonBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class TwoButtonDialog(
    private var title: String? = "",
    private val fragment: BaseDialogContentFragment = BaseDialogContentFragment(),
    private val outsideCancelable: Boolean = false,
    private val isCloseBtnVisible: Boolean = true,
    private val closeCallback: () -> Unit = {},
    private val onDismissCallback: () -> Unit = {},
    private var leftButtonText: String? = "",
    private val leftButtonClickCallback: (Dialog?) -> Unit = {
        it?.dismiss()
    },
    private var rightButtonText: String? = "",
    private val rightButtonClickCallback: (Dialog?) -> Unit = {
        it?.dismiss()
    },
    private val onBackPressedCallback: () -> Unit = {},
) : BaseDialogFragment() {
    private lateinit var binding: DialogFrameTwoButtonBinding

    override val interceptBackPressed: Boolean = true

    override fun onBackPressed() {
        onBackPressedCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This must run before binding so the text views get the restored strings; a missing key
        // reads back as null, which is why the title falls back to an empty string.
        restoreData(savedInstanceState)

        binding = DialogFrameTwoButtonBinding.inflate(inflater, container, false)
        with(binding) {
            tvTitle.text = title ?: ""

            if (isCloseBtnVisible) {
                ivClose.visibility = View.VISIBLE
                ivClose.setOnClickListener {
                    dialog?.dismiss()
                    // Dismissing first means onDismissCallback also fires, so a close tap runs
                    // both callbacks.
                    closeCallback()
                }
            } else {
                // INVISIBLE keeps the icon's space, so the title layout does not shift.
                ivClose.visibility = View.INVISIBLE
            }

            btnSecondary.text = leftButtonText
            // The default callbacks only dismiss; a custom one must dismiss the dialog itself if
            // wanted.
            btnSecondary.setOnClickListener { leftButtonClickCallback(dialog) }

            btnMain.text = rightButtonText
            btnMain.setOnClickListener { rightButtonClickCallback(dialog) }

            // The listener is set either way, so taps on the outside view are consumed even when
            // they do not dismiss.
            vOutSide.setOnClickListener {
                if (outsideCancelable) {
                    dialog?.dismiss()
                }
            }
        }

        // As in SingleButtonDialog: a view created again (the host back from another screen) keeps its content.
        if (!fragment.isAdded && childFragmentManager.findFragmentById(binding.fragmentContainerView.id) == null) childFragmentManager.beginTransaction().add(
            binding.fragmentContainerView.id,
            fragment
        ).commit()

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(TITLE, title)
        outState.putString(BUTTON_TEXT_LEFT, leftButtonText)
        outState.putString(BUTTON_TEXT_RIGHT, rightButtonText)
        super.onSaveInstanceState(outState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }

    private fun restoreData(bundle: Bundle?) {
        // On first creation the bundle is null and the constructor values stay.
        bundle?.run {
            title = this.getString(TITLE)
            leftButtonText = this.getString(BUTTON_TEXT_LEFT)
            rightButtonText = this.getString(BUTTON_TEXT_RIGHT)
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val BUTTON_TEXT_LEFT = "button_text_secondary"
        private const val BUTTON_TEXT_RIGHT = "button_text"
    }
}
