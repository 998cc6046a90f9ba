package com.briratia.hau.smarthome.core.view.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Implemented by an adapter whose rows can be reordered by dragging.
 */
interface ItemTouchHelperContract {
    fun onRowMoved(fromPosition: Int, toPosition: Int)
    fun onRowSelected(viewHolder: RecyclerView.ViewHolder)
    fun onRowClear(viewHolder: RecyclerView.ViewHolder)
}
