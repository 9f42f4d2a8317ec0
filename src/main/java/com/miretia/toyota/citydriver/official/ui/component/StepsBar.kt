/*
 * Renders a horizontal row of numbered step markers inside this layout, with one step highlighted
 * and labelled with a title. showSteps builds a fresh inner container that holds one sub-layout
 * per step. Each sub-layout has a square background, a number text and, for the selected step
 * only, a title text, all placed with the sub-layout's own ConstraintSet. The sub-layouts are then
 * chained left to right inside the container, and the container replaces all earlier children of
 * this view. Every created view gets a generated id because ConstraintSet constraints refer to
 * views by id.
 */
package com.miretia.toyota.citydriver.official.ui.component

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.miretia.toyota.citydriver.official.R

/**
 * Each constructor takes an AttributeSet, so there is no Context-only constructor; all step
 * content is added by showSteps, never at construction.
 */
class StepsBar : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Converts a size in the given TypedValue unit to whole pixels using the system display
     * metrics, truncating rather than rounding; e.g. 5sp at a scaled density of 2.625 gives 13.125
     * and returns 13.
     */
    private fun getPixels(unit: Int, size: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(unit, size, metrics).toInt()
    }

    // 建立步驟數字
    fun showSteps(stepCount: Int, selectedIndex: Int, text: String) {

        // Keeps the step sub-layouts in creation order, so the second pass can attach each one to
        // the one before it.
        val stepItemViewList: MutableList<ConstraintLayout> = arrayListOf()

        // A new container is built on every call and swapped in later, so repeated calls never mix
        // old and new step views.
        val container: ConstraintLayout = ConstraintLayout(context)
        container.id = View.generateViewId()

        // Steps are numbered from 1, and selectedIndex is compared against that same 1-based
        // number; with a stepCount of 0 or less no step is built, but an empty container is still
        // added.
        for (i in 1..stepCount) { // 步驟數字

            // steps container
            val stepContainer: ConstraintLayout = ConstraintLayout(context).also {
                it.id = View.generateViewId()
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // conditions
            val stepComeingNext = selectedIndex != 1 && selectedIndex > i
            // A step below selectedIndex counts as passed, and the step equal to it counts as
            // selected; e.g. stepCount 3 with selectedIndex 2 gives step 1 passed, step 2 selected
            // and step 3 plain. A selectedIndex above stepCount marks every step passed, and one
            // below 1 leaves every step plain.
            val stepSelected = selectedIndex == i

            // steps background
            val circleIndicator: ConstraintLayout = ConstraintLayout(context).also {
                it.id = View.generateViewId()
                it.setBackgroundResource(
                    when {
                        // The branches cannot overlap, because a step cannot be both below and
                        // equal to selectedIndex.
                        stepComeingNext -> R.drawable.icon_steps_smaller_than_index
                        stepSelected -> R.drawable.step_selected_background
                        else -> R.drawable.step_unselected_background
                    }
                )
            }
            stepContainer.addView(circleIndicator)

            // step number
            val stepNumberText: TextView = TextView(context).also {
                it.id = View.generateViewId()
                // Passed steps show no number, only their background drawable.
                if (!stepComeingNext) {
                    it.text = i.toString()
                }
                it.textSize = getPixels(TypedValue.COMPLEX_UNIT_SP, 5f).toFloat()
                it.gravity = Gravity.CENTER
                it.setTextColor(ContextCompat.getColor(context, R.color.white))
                // A width of 0 means match-constraint in ConstraintLayout, so the 1:1 ratio set
                // later derives the width from the height.
                it.layoutParams = ViewGroup.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            stepContainer.addView(stepNumberText)


            // step title
            val stepTitleText: TextView? = if (stepSelected) TextView(context).also {
                // Only the selected step gets a title view, and it is added to the sub-layout
                // inside also; the null branch adds nothing.
                it.id = View.generateViewId()
                it.text = text
                it.textSize = getPixels(TypedValue.COMPLEX_UNIT_SP, 5f).toFloat()
                it.gravity = Gravity.CENTER
                it.setTextColor(ContextCompat.getColor(context, R.color.blue_green_dark))
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                stepContainer.addView(it)
            } else null

            // The sub-layout joins the container before the container's ConstraintSet is cloned,
            // so that set sees it as a child.
            container.addView(stepContainer)

            // stepNumberText layout
            val numberTextLs = ConstraintSet()
            // Cloning copies the sub-layout's current children and their layout params, so the
            // connections below are added on top of them.
            numberTextLs.clone(stepContainer)
            numberTextLs.connect(
                stepNumberText.id,
                ConstraintSet.LEFT,
                stepContainer.id,
                ConstraintSet.LEFT,
                20
            )
            numberTextLs.connect(
                stepNumberText.id,
                ConstraintSet.TOP,
                stepContainer.id,
                ConstraintSet.TOP,
                20
            )
            numberTextLs.connect(
                stepNumberText.id,
                ConstraintSet.BOTTOM,
                stepContainer.id,
                ConstraintSet.BOTTOM,
                20
            )
            // With top and bottom inset 20px and left inset 20px, this ratio makes the number area
            // a square whose side is the sub-layout height minus 40px.
            numberTextLs.setDimensionRatio(stepNumberText.id, "1:1")

            // circleIndicator layout
            numberTextLs.constrainHeight(circleIndicator.id, ConstraintSet.MATCH_CONSTRAINT)
            // Both dimensions are left to constraints with a 1:1 ratio, and top, left and bottom
            // are pinned at 0, so the background becomes a square as tall as the sub-layout, lying
            // under the number text.
            numberTextLs.constrainWidth(circleIndicator.id, ConstraintSet.MATCH_CONSTRAINT)
            numberTextLs.setDimensionRatio(circleIndicator.id, "1:1")
            numberTextLs.connect(
                circleIndicator.id,
                ConstraintSet.TOP,
                stepContainer.id,
                ConstraintSet.TOP,
                0
            )
            numberTextLs.connect(
                circleIndicator.id,
                ConstraintSet.LEFT,
                stepContainer.id,
                ConstraintSet.LEFT,
                0
            )
            numberTextLs.connect(
                circleIndicator.id,
                ConstraintSet.BOTTOM,
                stepContainer.id,
                ConstraintSet.BOTTOM,
                0
            )

            // stepTitleText layout
            if (stepSelected && stepTitleText != null) {
                // The title starts 5sp past the background's right edge, and pinning it to both
                // top and bottom centres it vertically.
                numberTextLs.connect(
                    stepTitleText.id,
                    ConstraintSet.LEFT,
                    circleIndicator.id,
                    ConstraintSet.RIGHT,
                    getPixels(TypedValue.COMPLEX_UNIT_SP, 5f)
                )
                numberTextLs.connect(
                    stepTitleText.id,
                    ConstraintSet.TOP,
                    stepContainer.id,
                    ConstraintSet.TOP,
                    0
                )
                numberTextLs.connect(
                    stepTitleText.id,
                    ConstraintSet.BOTTOM,
                    stepContainer.id,
                    ConstraintSet.BOTTOM,
                    0
                )
            }

            // Applying writes these constraints into the children's layout params; it runs after
            // every child is added, because the set only covers views present when it was cloned.
            numberTextLs.applyTo(stepContainer)

            stepItemViewList.add(stepContainer)
        }

        // remove all previous view
        removeAllViews()
        // The container is added before this view is cloned below, so that set includes it.
        this.addView(container)


        // container layout
        val containerLs = ConstraintSet()
        containerLs.clone(container)
        for (item in stepItemViewList) {
            // item cascading layout
            val currentIndex = stepItemViewList.indexOf(item)
            // Each step after the first keeps its top level with the previous step and starts 5sp
            // to its right, forming one row; the first step is anchored to the container's
            // top-left corner.
            if (currentIndex > 0) {
                // top aligned with previous item top
                containerLs.connect(
                    item.id,
                    ConstraintSet.TOP,
                    stepItemViewList[currentIndex - 1].id,
                    ConstraintSet.TOP,
                    0
                )
                // left follows previous item right
                containerLs.connect(
                    item.id,
                    ConstraintSet.LEFT,
                    stepItemViewList[currentIndex - 1].id,
                    ConstraintSet.RIGHT,
                    getPixels(TypedValue.COMPLEX_UNIT_SP, 5f)
                )
            } else {
                containerLs.connect(
                    item.id,
                    ConstraintSet.LEFT,
                    container.id,
                    ConstraintSet.LEFT,
                    0
                )
                containerLs.connect(item.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP, 0)
            }
        }

        containerLs.applyTo(container)


        // this layout
        val thisLs = ConstraintSet()
        thisLs.clone(this)
        // The container was added without layout params and so wraps its content; constraining it
        // on all four sides centres it in this view.
        thisLs.connect(container.id, ConstraintSet.LEFT, this.id, ConstraintSet.LEFT, 0)
        thisLs.connect(container.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP, 0)
        thisLs.connect(container.id, ConstraintSet.RIGHT, this.id, ConstraintSet.RIGHT, 0)
        thisLs.connect(container.id, ConstraintSet.BOTTOM, this.id, ConstraintSet.BOTTOM, 0)
        thisLs.applyTo(this)
    }

}
