/*
 * Shows a terms dialog with a title, a content fragment hosted in a child container, an optional
 * close icon and a main button that is enabled once the body has been scrolled to its end. The
 * content and callbacks come from the constructor; only the title and button text go into saved
 * state, and onCreateView reads them back before binding the views. The close icon, the main
 * button and an allowed outside tap each dismiss the dialog, and onDismiss then runs
 * onDismissCallback.
 */
package com.miretia.toyota.citydriver.official.ui.parking

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.miretia.toyota.citydriver.official.databinding.DialogUtaggoMemberTermsBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.BaseDialogFragment
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.BaseDialogContentFragment

class UTagGoMemberTermsDialog(
    private var title: String? = "",
    private val fragment: BaseDialogContentFragment = BaseDialogContentFragment(),
    private val outsideCancelable: Boolean = false,
    private val isCloseBtnVisible: Boolean = true,
    private val closeCallback: () -> Unit = {},
    private val onDismissCallback: () -> Unit = {},
    private var buttonText: String? = "",
    private val buttonClickCallback: (Dialog?) -> Unit = { it?.dismiss() }
) : BaseDialogFragment() {
    private lateinit var binding: DialogUtaggoMemberTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content and the callbacks come from the constructor and can't be kept, so a dialog
        // the system recreates closes; the user opens the terms again to agree.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs before initView so that restored strings reach the views.
        restoreData(savedInstanceState)
        binding = DialogUtaggoMemberTermsBinding.inflate(inflater, container, false)
        initView()
        // A view recreated while the same fragment instance is still attached must not add it a
        // second time.
        if (!fragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(binding.fragmentContainerView.id, fragment).commit()
        }
        return binding.root
    }

    fun initView() {
        binding.tvTitle.text = title ?: ""
        if (isCloseBtnVisible) {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivClose.setOnClickListener {
                dialog?.dismiss()
                closeCallback()
            }
        } else {
            binding.ivClose.visibility = View.GONE
        }
        binding.btnMain.text = buttonText
        binding.btnMain.setOnClickListener {
            dialog?.dismiss()
            buttonClickCallback(dialog)
        }
        binding.vOutSide.setOnClickListener {
            if (outsideCancelable) {
                dialog?.dismiss()
            }
        }
        binding.layoutDialogBody.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view = v.getChildAt(0)
            // The distance from the viewport's bottom edge to the child's bottom; e.g. child
            // bottom 2000, height 800, scrollY 1200 gives 0, so the button is enabled. Nothing
            // here disables it again if the user scrolls back up.
            val diff: Int = view.bottom - (v.height + scrollY)
            if (diff <= 0) {
                binding.btnMain.isEnabled = true
            }
        })

        // 初始檢查是否已經在底部
        checkIfAlreadyAtBottom(binding.layoutDialogBody)
    }

    private fun checkIfAlreadyAtBottom(scrollView: NestedScrollView) {
        // Posting waits for layout, so the heights are measured. When the content is shorter than
        // the viewport, diff is negative and the button is enabled without any scrolling.
        scrollView.post {
            val view = scrollView.getChildAt(0)
            val diff: Int = view.bottom - (scrollView.height + scrollView.scrollY)
            if (diff <= 0) {
                binding.btnMain.isEnabled = true
            }
        }
    }

    // Only these two strings are saved; the fragment and the callbacks are not.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(TITLE, title)
        outState.putString(BUTTON_TEXT, buttonText)
        super.onSaveInstanceState(outState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }

    // getString gives null for a missing key; initView shows a null title as empty text.
    private fun restoreData(bundle: Bundle?) {
        bundle?.run {
            title = getString(TITLE)
            buttonText = getString(BUTTON_TEXT)
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val BUTTON_TEXT = "button_text"
    }
}
