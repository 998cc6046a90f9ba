/*
 * Supplies the ice maker control module's only content: a view model definition for the ice maker
 * dialog, created through iceMakerControlDialogViewModelFactory.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.home.dashboard.ui.tiledialog.IceMakerControlDialogViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal val iceMakerControlModuleDsl: Module.() -> Unit = {
    viewModel<IceMakerControlDialogViewModel>(definition = iceMakerControlDialogViewModelFactory)
}
