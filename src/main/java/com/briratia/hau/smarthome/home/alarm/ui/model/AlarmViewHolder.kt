package com.briratia.hau.smarthome.home.alarm.ui.model

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.briratia.hau.smarthome.core.log.Log

/* The view holder is an internal structure of recycler view that keeps all views and view metadata and data binding. */
abstract class AlarmViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each subclass casts alarmItem to the item type it expects.
     */
    abstract fun bind(alarmItem: AlarmItem)

    /**
     * These only log. Subclasses override the ones they use to keep the callback, and the others
     * ignore it.
     */
    open fun setDoneAction(action: (item: AlarmItem.ListItem) -> Unit) {
        Log.d("`Done` action is set up")
    }

    open fun setExpandAction(action: (position: Int) -> Unit) {
        Log.d("`Expand` action is set up")
    }

    open fun setClearAllAction(action: () -> Unit) {
        Log.d("`Clear all` action is set up")
    }
}
