/*
 * Adds equal spacing around every RecyclerView item, either left and right, top and bottom, or on
 * all four sides.
 */
package com.briratia.hau.smarthome.core.view.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies a margin around an item in the given direction
 */
class MarginDecoration(
    private val margin: Int,
    private val direction: Direction
) : RecyclerView.ItemDecoration() {

    /**
     * The margin goes on both sides of each item, so neighbours sit twice apart: a margin of 8
     * gives 16-pixel gaps.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        with(outRect) {
            when (direction) {
                Direction.HORIZONTAL -> set(margin, 0, margin, 0)
                Direction.VERTICAL -> set(0, margin, 0, margin)
                Direction.BOTH -> set(margin, margin, margin, margin)
            }
        }
    }

    enum class Direction {
        HORIZONTAL,
        VERTICAL,
        BOTH
    }
}
