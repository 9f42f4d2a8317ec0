/*
 * Tests whether a position equals the spinner's selection, read fresh on each call.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.widget.Spinner

class SpinnerSelectionPredicate(private val spinner: Spinner) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean =
        position == spinner.selectedItemPosition
}
