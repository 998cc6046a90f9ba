/*
 * RecyclerView holder built on a data binding's root view, whose subclasses fill it from a
 * Tileable.
 */
package com.briratia.hau.smarthome.core.appliances.control.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class TileViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(tile: Tileable)
}
