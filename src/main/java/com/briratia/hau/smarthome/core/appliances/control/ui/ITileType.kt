/*
 * Pairs a layout value with a factory that wraps its binding in a TileViewHolder.
 */
package com.briratia.hau.smarthome.core.appliances.control.ui

import androidx.databinding.ViewDataBinding

interface ITileType {
    val layout: Int
    fun createViewHolder(binding: ViewDataBinding): TileViewHolder
}
