/*
 * Callback through which a row's view holder asks for a drag to start.
 */
package com.briratia.hau.smarthome.core.view.recyclerview

import androidx.recyclerview.widget.RecyclerView

interface StartDragListener {
    fun requestDrag(viewHolder: RecyclerView.ViewHolder)
}
