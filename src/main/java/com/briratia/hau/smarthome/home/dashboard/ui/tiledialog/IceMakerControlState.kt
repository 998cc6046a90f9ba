/*
 * Pairs the dialog's UI state with the save outcome, which is null until a save starts.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

data class IceMakerControlState(
    val uiState: IceMakerControlUiState,
    val saveState: SetControlState?
)
