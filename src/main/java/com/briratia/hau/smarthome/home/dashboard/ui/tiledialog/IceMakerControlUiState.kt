/*
 * Holds the opening mode, the selected mode, whether they differ, and which error text to show.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode

data class IceMakerControlUiState(
    val initialMode: IceMakerMode,
    val currentMode: IceMakerMode,
    val hasChanges: Boolean,
    val error: IceMakerErrorText
)
