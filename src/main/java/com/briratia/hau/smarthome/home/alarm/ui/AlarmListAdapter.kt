/*
 * Shows alarms in a RecyclerView, split into an open section for active items and a done section
 * for the rest, each with a header. Callers pass plain list items to setItems, which adds headers
 * or placeholders and submits the result so DiffCallback can animate the changes. Each view holder
 * gets actions that call back into the adapter. Marking an item done, or clearing all, rebuilds
 * the list from the alarms in the current list. So the submitted list is the only state the
 * adapter keeps between calls.
 */
package com.briratia.hau.smarthome.home.alarm.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.EmptyItem
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.HeaderItem
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.HeaderItem.Companion.doneHeader
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.HeaderItem.Companion.openHeader
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.HeaderItem.Companion.openWithoutClear
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.ListItem
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.NoNotificationsItem
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmViewHolder
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmViewType

class AlarmListAdapter(
    val onClearAll: (entityIds: List<Int>) -> Unit,
    val onSetItemDone: (listItem: AlarmItem.ListItem) -> Unit
) : ListAdapter<AlarmItem, AlarmViewHolder>(DiffCallback()) {

    /**
     * The view type is the ordinal of the item's AlarmViewType, which onCreateViewHolder turns
     * back into the enum with fromOrdinal.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val viewType = AlarmViewType.fromOrdinal(viewType)
        val inflater = LayoutInflater.from(parent.context)
        // The layout comes from the view type, and attachToParent is false because RecyclerView
        // attaches the view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType.layout, parent, false)
        return viewType.createViewHolder(binding).apply {
            setDoneAction { listItem ->
                onSetItemDone(listItem)
                // The list is rebuilt from its own items after the callback, so the headers and
                // sections match each item's active flag at that point.
                rearrangeItems()
            }
            setExpandAction {
                // The argument is used as an adapter position, so only that one row is redrawn,
                // for example to show it expanded or collapsed.
                notifyItemChanged(it)
            }
            setClearAllAction {
                clearAllActiveAlarms()
            }
        }
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Order within each section follows the input order, because addHeaders only filters and never
     * sorts.
     */
    fun setItems(alarms: List<AlarmItem.ListItem>) {
        val sortedAlarms = addHeaders(alarms)
        submitList(sortedAlarms)
    }

    private fun clearAllActiveAlarms() {
        val activeAlarms = getAlarms().filter { it.active }
        // With nothing active there is no rebuild and no callback.
        if (activeAlarms.isEmpty()) return
        // The flags are changed on the item objects themselves, so the rebuild below puts these
        // items in the done section.
        activeAlarms.forEach { it.active = false }
        setItems(getAlarms())
        // The callback runs after the list is resubmitted and gets the ids of only the items
        // cleared now. For example, active ids 3 and 7 give listOf(3, 7).
        onClearAll.invoke(activeAlarms.map { it.entityId })
    }

    private fun rearrangeItems() {
        setItems(getAlarms())
    }

    /**
     * Example: two active items A1 and A2 and one done item D1 give openHeader, A1, A2,
     * doneHeader, D1.
     */
    private fun addHeaders(alarms: List<AlarmItem.ListItem>): List<AlarmItem> {
        val itemList = arrayListOf<AlarmItem>()
        val openAlarms = alarms.filter { it.active }
        val doneAlarms = alarms.filter { it.active.not() }
        when {
            // Case if no active and no done alarms are present
            openAlarms.isEmpty() && doneAlarms.isEmpty() -> itemList.add(NoNotificationsItem())
            // Case if no active alarms are present and done alarms are present
            openAlarms.isEmpty() && doneAlarms.isNotEmpty() -> {
                // With nothing active, the open header without the clear action and a placeholder
                // row keep the open section visible above the done items.
                itemList.add(openWithoutClear)
                itemList.add(EmptyItem())// adding placeholder item
                itemList.add(doneHeader)
                itemList.addAll(doneAlarms)
            }
            // Case if active alarms are present and no done alarms are present
            openAlarms.isNotEmpty() && doneAlarms.isEmpty() -> {
                itemList.add(openHeader)
                itemList.addAll(openAlarms)
            }
            // Case if active and done alarms are present
            else -> {
                itemList.add(openHeader)
                itemList.addAll(openAlarms)
                itemList.add(doneHeader)
                itemList.addAll(doneAlarms)
            }
        }
        return itemList
    }

    // If different attributes are changed the card will be updated
    private class DiffCallback : DiffUtil.ItemCallback<AlarmItem>() {
        /**
         * Rows match by entityId and headers by type. Any other pair, such as two placeholders,
         * matches when the view type is the same.
         */
        override fun areItemsTheSame(oldItem: AlarmItem, newItem: AlarmItem): Boolean {
            return when {
                oldItem is ListItem && newItem is ListItem -> {
                    oldItem.entityId == newItem.entityId
                }
                oldItem is HeaderItem && newItem is HeaderItem -> {
                    oldItem.type == newItem.type
                }
                else -> oldItem.viewType == newItem.viewType
            }
        }

        /**
         * Only list items compare fields. All other item kinds count as unchanged once
         * areItemsTheSame matches them.
         */
        override fun areContentsTheSame(oldItem: AlarmItem, newItem: AlarmItem): Boolean {
            return if (oldItem is ListItem && newItem is ListItem) {
                oldItem.active == newItem.active &&
                    oldItem.isExpanded == newItem.isExpanded &&
                    oldItem.showNickName == newItem.showNickName
            } else {
                true
            }
        }
    }

    /**
     * Leaves out headers and placeholder rows, so rebuilds start from the real alarms only.
     */
    private fun getAlarms() = currentList.filterIsInstance(ListItem::class.java)
}
