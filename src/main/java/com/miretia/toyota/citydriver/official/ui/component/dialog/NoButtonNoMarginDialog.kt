/*
 * Hosts a caller-supplied content fragment inside a titled dialog frame with an optional close
 * icon and an optional outside-tap dismiss area. onCreateView restores the title, binds the frame
 * and adds the content fragment as a child. The constructor callbacks report back presses,
 * close-icon taps and every dismissal. Only the title is written to the saved state.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miretia.toyota.citydriver.official.databinding.DialogFrameNoButtonNoMarginBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class NoButtonNoMarginDialog (

    private var title: String? = "",
    private val fragment: BaseDialogContentFragment = BaseDialogContentFragment(),
    private val outsideCancelable: Boolean = false,
    private val isCloseBtnVisible:Boolean = true,
    private val onBackPressedCallback: ((DialogFragment) -> Unit)? = null,
    private val onDismissCallback: () -> Unit = {},
    private val closeCallback: () -> Unit = {}

): BaseDialogFragment() {

    private lateinit var binding: DialogFrameNoButtonNoMarginBinding

    // True only when a back callback was given. onBackPressed then hands this dialog to that
    // callback, so the callback decides whether to dismiss.
    override val interceptBackPressed: Boolean
        get() = onBackPressedCallback != null

    override fun onBackPressed() {
        onBackPressedCallback?.invoke(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the title is bound, so a recreated dialog shows the saved title instead of
        // the constructor default.
        restoreData(savedInstanceState)
        binding = DialogFrameNoButtonNoMarginBinding.inflate(inflater, container, false)

        binding.tvTitle.text = title ?: ""

        // The outside area always takes the tap, but it dismisses only when outsideCancelable is
        // true.
        binding.vOutSide.setOnClickListener{
            if(outsideCancelable){
                dialog?.dismiss()
            }
        }

        if (isCloseBtnVisible) {
            binding.ivClose.visibility = View.VISIBLE
            // A close tap dismisses the dialog and runs closeCallback. The dismissal also reaches
            // onDismiss, so onDismissCallback fires as well.
            binding.ivClose.setOnClickListener {
                dialog?.dismiss()
                closeCallback()
            }
        } else {
            binding.ivClose.visibility = View.GONE
        }

        // The content fragment is added only when the container does not already hold one.
        if (childFragmentManager.findFragmentById(binding.fragmentContainerView.id) == null) {
            childFragmentManager.beginTransaction()
                .add(binding.fragmentContainerView.id, fragment)
                .commit()
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(TITLE, title)
        super.onSaveInstanceState(outState)
    }

    // A null bundle keeps the current title. A non-null bundle replaces it, even with null, which
    // the view then shows as an empty title.
    private fun restoreData(bundle: Bundle?) {
        bundle?.let {
            title = bundle.getString(TITLE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }
    
    companion object {
        private const val TITLE = "title"
    }
}
