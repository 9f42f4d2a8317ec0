/*
 * Shows a titled dialog frame with no action buttons that hosts a content fragment in a child
 * container. It has an optional close icon and an outside area that can dismiss the dialog. The
 * title is saved to instance state and read back before the view is bound. Callbacks let the
 * caller handle the back press, the close icon and every dismissal.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

import com.miretia.toyota.citydriver.official.databinding.DialogFrameNoButtonBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

/**
 * Dialog style with no button show on it.
 */
class NoButtonDialog(
    title: String? = "",
    private val fragment: BaseDialogContentFragment = BaseDialogContentFragment(),
    private val outsideCancelable: Boolean = false,
    private val isCloseBtnVisible: Boolean = true,
    private val onBackPressedCallback: ((DialogFragment) -> Unit)? = null,
    private val onDismissCallback: (() -> Unit) = {},
    private val closeCallback: () -> Unit = {}
) : BaseDialogFragment() {

    // Kept mutable so restoreData can replace the constructor value after recreation.
    private var title: String? = ""
    private var binding: DialogFrameNoButtonBinding? = null

    init {
        this.title = title
    }

    // Back is intercepted only when a callback is given. The callback receives this dialog and
    // decides whether to dismiss it.
    override val interceptBackPressed: Boolean get() = onBackPressedCallback != null

    override fun onBackPressed() {
        onBackPressedCallback?.invoke(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Restoring before binding lets tvTitle show the saved title.
        restoreData(savedInstanceState)
        binding = DialogFrameNoButtonBinding.inflate(inflater, container, false)

        binding?.apply {
            tvTitle.text = title ?: ""
            vOutSide.setOnClickListener {// outside touch
                if (outsideCancelable) {
                    // Touches outside do nothing unless outsideCancelable is true.
                    dialog?.dismiss()
                }
            }
            if (isCloseBtnVisible) {
                ivClose.visibility = View.VISIBLE
                ivClose.setOnClickListener {
                    // closeCallback fires only for the close icon. onDismissCallback, in
                    // onDismiss, runs for every dismissal.
                    dialog?.dismiss()
                    closeCallback.invoke()
                }
            } else {
                ivClose.visibility = View.GONE
            }

            // The content fragment is added only when no restored one is already present.
            if (childFragmentManager.findFragmentById(fragmentContainerView.id) == null) {
                childFragmentManager.beginTransaction().add(
                    fragmentContainerView.id, fragment
                ).commit()
            }
        }

        // binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under TITLE and read back by restoreData.
        outState.putString(TITLE, this@NoButtonDialog.title)
        super.onSaveInstanceState(outState)
    }

    private fun restoreData(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // getString yields null if the key is absent. tvTitle then shows "" through its elvis
            // fallback.
            this.title = it.getString(TITLE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke()
    }

    companion object {
        private const val TITLE = "title"
    }
}
