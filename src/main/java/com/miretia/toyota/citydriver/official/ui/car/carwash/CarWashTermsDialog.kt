/*
 * A dialog fragment shows a title, a child content fragment inside a scrollable body, two
 * agreement checkboxes and a main button. The checkboxes start unclickable and unlock once the
 * body is scrolled to its bottom, or at once if the content already fits. Each checkbox change
 * then sets the button enabled to whether both boxes are checked. Only the title and button text
 * go through saved state, and they must be restored before initView applies them to the views.
 */
package com.miretia.toyota.citydriver.official.ui.car.carwash

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.miretia.toyota.citydriver.official.databinding.DialogCarWashTermsBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.BaseDialogFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class CarWashTermsDialog(
    private var title: String? = "",
    private val fragment: BaseDialogContentFragment = BaseDialogContentFragment(),
    private val outsideCancelable: Boolean = false,
    private val isCloseBtnVisible: Boolean = true,
    private val closeCallback: () -> Unit = {},
    private val onDismissCallback: () -> Unit = {},
    private var buttonText: String? = "",
    private val buttonClickCallback: (Dialog?) -> Unit = { dialog -> dialog?.dismiss() },
) : BaseDialogFragment() {

    private lateinit var binding: DialogCarWashTermsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before initView so a recreated dialog shows the restored title and button text
        // rather than the constructor defaults.
        restoreData(savedInstanceState)
        binding = DialogCarWashTermsBinding.inflate(inflater, container, false)
        initView()
        if (!fragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(binding.fragmentContainerView.id, fragment)
                .commit()
        }
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        binding.apply {
            tvTitle.text = title ?: ""
            if (isCloseBtnVisible) {
                ivClose.visibility = View.VISIBLE
                ivClose.setOnClickListener {
                    dialog?.dismiss()
                    closeCallback.invoke()
                }
            } else {
                ivClose.visibility = View.GONE
            }
            btnMain.text = buttonText
            btnMain.setOnClickListener {
                // The dialog is dismissed before the callback runs, yet the callback still gets
                // the same Dialog reference; the default callback simply dismisses it again.
                dialog?.dismiss()
                buttonClickCallback.invoke(dialog)
            }
            vOutSide.setOnClickListener {
                if (outsideCancelable) {
                    dialog?.dismiss()
                }
            }
            layoutDialogBody.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, _ ->
                if ((v.getChildAt(0).bottom - (v.height + scrollY)) <= 0) {
                    cbAgreeTerm1.isClickable = true
                    cbAgreeTerm2.isClickable = true
                }
            }
            // Each listener reads the other box, so unchecking either box disables the button.
            cbAgreeTerm1.run {
                isClickable = false
                setOnCheckedChangeListener { _, isChecked ->
                    btnMain.isEnabled = (isChecked && cbAgreeTerm2.isChecked)
                }
            }

            cbAgreeTerm2.run {
                isClickable = false
                setOnCheckedChangeListener { _, isChecked ->
                    btnMain.isEnabled = (isChecked && cbAgreeTerm1.isChecked)
                }
            }

            checkIfAlreadyAtBottom(layoutDialogBody)
        }
    }

    /**
     * 檢查是否已經在底部
     */
    private fun checkIfAlreadyAtBottom(scrollView: NestedScrollView) {
        // post waits until layout has measured the view. Content that fits without scrolling fires
        // no scroll event, so this unlocks the checkboxes directly.
        scrollView.post {
            val diff = (scrollView.getChildAt(0).bottom - (scrollView.height + scrollView.scrollY))
            if (diff <= 0) {
                binding.cbAgreeTerm1.isClickable = true
                binding.cbAgreeTerm2.isClickable = true
            }
        }
    }

    // Callbacks, flags and the content fragment are not saved, so they fall back to their defaults
    // when the system recreates the dialog through the no-argument constructor.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(TITLE, title)
        outState.putString(BUTTON_TEXT, buttonText)
        super.onSaveInstanceState(outState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the callback fires on every dismissal path, including the close
        // icon, the main button and outside taps.
        onDismissCallback.invoke()
    }

    private fun restoreData(bundle: Bundle?) {
        bundle?.apply {
            // getString returns null for a missing key; initView turns a null title into an empty
            // one but passes a null button text to the button unchanged.
            title = getString(TITLE)
            buttonText = getString(BUTTON_TEXT)
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val BUTTON_TEXT = "button_text"
    }
}
