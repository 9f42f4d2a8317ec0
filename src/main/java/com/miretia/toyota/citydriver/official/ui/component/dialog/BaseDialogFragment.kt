package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseViewModel

/**
 * Base of the app's dialogs: a window over the whole screen whose layout draws the dimmed
 * outside itself. Dialogs that fetch data get the shared repositories and dispatcher, and a model
 * when they have one. A dialog that sets interceptBackPressed handles Back in onBackPressed
 * instead of being closed by it.
 */
open class BaseDialogFragment : DialogFragment(),
    IRepositoryDelegate by RepositoryDelegate,
    IDispatchersDelegate by DispatchersDelegate {

    protected open val model: BaseViewModel? = null

    open val interceptBackPressed: Boolean = false

    open fun onBackPressed() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                if (interceptBackPressed) {
                    this@BaseDialogFragment.onBackPressed()
                } else {
                    @Suppress("DEPRECATION")
                    super.onBackPressed()
                }
            }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
