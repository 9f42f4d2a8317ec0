/*
 * A dialog fragment with a title, an optional close icon, one main button, an optional "don't
 * remind" checkbox row, and a content fragment shown in a child container. All of this is set up
 * in onCreateView. The title and button text are written to the saved state and read back at the
 * start of the next onCreateView. Constructor callbacks run on close, button click, checkbox and
 * dismissal.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretia.toyota.citydriver.official.databinding.DialogFrameSingleButtonBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class SingleButtonDialog(
    private var title: String? = "",
    private val fragment: BaseDialogContentFragment = BaseDialogContentFragment(),
    private val outsideCancelable: Boolean = false,
    private val isCloseBtnVisible: Boolean = true,
    private val closeCallback: () -> Unit = { },
    private val onDismissCallback: () -> Unit = {},
    private var buttonText: String? = "",
    private val buttonClickCallback: (dialog: Dialog?) -> Unit = { dialog ->
        dialog?.dismiss()
    },
    private val remindCheckedCallback: (() -> Unit)? = null,
) : BaseDialogFragment() {

    private lateinit var binding: DialogFrameSingleButtonBinding

    companion object {
        private const val TITLE = "title"
        private const val BUTTON_TEXT = "button_text"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs before any view text is set, so restored values replace the constructor
        // values. A missing key gives null, which orEmpty turns into an empty title.
        restoreData(savedInstanceState)
        binding = DialogFrameSingleButtonBinding.inflate(inflater, container, false)
        binding.tvTitle.text = title.orEmpty()
        if (isCloseBtnVisible) {
            binding.ivClose.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    dialog?.dismiss()
                    closeCallback()
                }
            }
        } else binding.ivClose.visibility = View.GONE

        binding.btnMain.apply {
            text = buttonText
            // The click dismisses first, then hands the dialog to buttonClickCallback, so the
            // default callback's dismiss repeats an earlier call.
            setOnClickListener {
                dialog?.dismiss()
                buttonClickCallback(dialog)
                // The checkbox is read after the button callback runs; unchecked means no remind
                // call.
                if (binding.cbDontRemind.isChecked) {
                    remindCheckedCallback?.invoke()
                }
            }
        }

        binding.vOutSide.setOnClickListener {
            if (outsideCancelable) dialog?.dismiss()
        }

        // The row is visible only when remindCheckedCallback is set, so the checkbox can only be
        // used when there is a callback to invoke.
        binding.clDontRemind.visibility = remindCheckedCallback?.let { View.VISIBLE }?:View.GONE

        // This guard stops the content fragment from being added twice when the view is recreated
        // and the child manager already holds a fragment in the container.
        if (!fragment.isAdded && childFragmentManager.findFragmentById(binding.fragmentContainerView.id) == null) {
            childFragmentManager
                .beginTransaction()
                .add(binding.fragmentContainerView.id, fragment)
                .commit()
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.apply {
            putString(TITLE, title)
            putString(BUTTON_TEXT, buttonText)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the close-icon, button and outside-tap paths.
        onDismissCallback()
    }

    private fun restoreData(bundle: Bundle?) {
        // A null bundle, as on first creation, keeps the constructor values.
        bundle?.run {
            title = getString(TITLE)
            buttonText = getString(BUTTON_TEXT)
        }
    }
}
