/*
 * Spinner adapter over plain strings whose dropdown rows are shaded when the caller's isSelected
 * returns true for their position and white otherwise; submit swaps in a whole new list.
 */
package com.miretia.toyota.citydriver.official.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.miretia.toyota.citydriver.official.R

open class StringSpinnerAdapter(
    context: Context,
    private val isSelected: (position: Int) -> Boolean
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        // Both branches set a background, so a recycled row never keeps the shading from its
        // previous position.
        if (isSelected(position)) {
            view.setBackgroundResource(R.color.gray_light)
        } else {
            view.setBackgroundColor(Color.WHITE)
        }
        return view
    }

    fun submit(list: List<String>) {
        // Clearing first replaces rather than appends; an empty list leaves no entries.
        clear()
        addAll(list)
        notifyDataSetChanged()
    }
}
