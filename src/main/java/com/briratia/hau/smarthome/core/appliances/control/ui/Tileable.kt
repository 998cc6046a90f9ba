/*
 * Marker type with no members, used as the item type TileViewHolder.bind accepts.
 */
package com.briratia.hau.smarthome.core.appliances.control.ui

interface Tileable
