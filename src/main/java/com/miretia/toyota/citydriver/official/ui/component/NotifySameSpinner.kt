package com.miretia.toyota.citydriver.official.ui.component

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that also reports re-selecting the current item, so its listener must accept repeated
 * calls with an unchanged position.
 */
class NotifySameSpinner : AppCompatSpinner {

    /**
     * @see android.widget.Spinner.Spinner
     */
    constructor(context: Context):super(context)

    /**
     * @see android.widget.Spinner.Spinner
     */
    constructor(
        context: Context,
        attrs: AttributeSet):super(context, attrs)

    /**
     * @see android.widget.Spinner.Spinner
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    /*
    If user selects the same item, we still want our selection listener to get called.
    This can get called in two situations - when the user selects the same item,
    or when the background puts us at the same position we were at before.

    Adding the extra checking to determine if the position we are selecting
    is the same position we are already at.
    By doing this, we will trigger the listener only for when the user selects the
    same position they were at previously
    */

    override fun setSelection(position: Int) {
        // Compared before super.setSelection, which updates selectedItemPosition. Checked
        // afterwards, it would always look like the same item.
        val sameSelected = position == selectedItemPosition
        super.setSelection(position)
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected,
            // so do it manually now
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }

    /**
     * Same same-item check for the animated overload.
     */
    override fun setSelection(position: Int, animate: Boolean) {
        val sameSelected = position == selectedItemPosition
        super.setSelection(position, animate)
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected,
            // so do it manually now
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }
}
