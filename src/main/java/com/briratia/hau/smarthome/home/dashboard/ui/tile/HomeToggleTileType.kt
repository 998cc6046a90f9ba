/*
 * Kinds of toggle tile, with UNDEFINED for an unknown kind.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

enum class HomeToggleTileType {
    UNDEFINED,
    ICE_MAKER,
    SUPERCOOL,
    SUPERFROST,
    NIGHTMODE
}
