/*
 * Adds an activity extension that shows a two-button confirmation before leaving an unfinished
 * flow. The message joins three string resources around the caller's text. The confirm button
 * dismisses the dialog before it runs the caller's action, which does nothing by default.
 */
@file:JvmName("ActivityExtKt")

package com.miretia.toyota.citydriver.official

import androidx.appcompat.app.AppCompatActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

fun AppCompatActivity.showFlowFinishDialog(
    content: String,
    btnConfirmClickListener: () -> Unit = { } // 先看有沒有人要改執行的內容，沒有就執行空程序
) {
    // The dialog goes on the activity's fragment manager under the flow-control tag from
    // Constants.
    TwoButtonDialog(
        title = getString(R.string.close_prompt),
        fragment = JustTextFragment(getString(R.string.not_yet_complete) + content + getString(R.string.confirm_to_exit)),
        rightButtonText = getString(R.string.confirm),
        rightButtonClickCallback = {
            it?.dismiss()
            btnConfirmClickListener()
        },
        leftButtonText = getString(R.string.dialog_cancel)
    ).show(supportFragmentManager, Constants.DIALOG_TAG_FLOW_CONTROL)
}
