/*
 * An editable RecyclerView adapter that lets the user reorder appliances by dragging a handle on
 * each row. A touch on a handle passes the row's ViewHolder to the drag listener, and onRowMoved
 * then shifts the item in the backing list. The list stays in step with the screen and is public,
 * so the caller can read the new order.
 */
package com.briratia.hau.smarthome.profile.appliances.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.view.recyclerview.ItemTouchHelperContract
import com.briratia.hau.smarthome.core.view.recyclerview.StartDragListener
import com.briratia.hau.smarthome.profile.databinding.ItemSettingApplianceEditBinding

import java.util.Collections

class AppliancesEditorAdapter(
    val appliances: MutableList<Appliance>,
    private val dragListener: StartDragListener
) : RecyclerView.Adapter<AppliancesEditorAdapter.ViewHolder>(),
    ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            binding = ItemSettingApplianceEditBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            dragListener = dragListener
        )

    class ViewHolder(
        private val binding: ItemSettingApplianceEditBinding,
        private val dragListener: StartDragListener
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(item: Appliance) {
            binding.item = item

            // Returning false leaves the touch unconsumed, so the view's other touch handling
            // still runs after the drag request.
            binding.drag.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    dragListener.requestDrag(this)
                }
                false
            }
        }
    }

    override fun getItemCount() = appliances.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(appliances[position])
    }

    /**
     * Adjacent swaps carry the item one slot at a time and keep the others in order. Moving 1 to 3
     * swaps (1,2), then (2,3), so the old items at 2 and 3 end up at 1 and 2. Moving 3 to 1 swaps
     * (3,2), then (2,1). The list changes before notifyItemMoved, so the redraw shows the new
     * order.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(appliances, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(appliances, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {
        // -- nothing --
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder) {
        // -- nothing --
    }

}
