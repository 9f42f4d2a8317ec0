package com.miretia.toyota.citydriver.official.ui.list.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretia.toyota.citydriver.official.dpToPx

/**
 * Leaves [blankDp] of empty space on the bottom side of the last item only, so the list begins or ends
 * clear of what lies over it.
 */
class BlankOnBottomItemDecoration(private val blankDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == state.itemCount - 1) outRect.bottom = dpToPx(blankDp)
    }
}
