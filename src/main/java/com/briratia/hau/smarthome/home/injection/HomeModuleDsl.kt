/*
 * Describes the home feature's Koin module content. A scope named after HomeFragment supplies
 * HomeRouter, and three view model definitions delegate to the factory lambdas in this package.
 * Because they are declared with viewModel, Koin creates them through the Android ViewModel
 * mechanism, so the requesting owner's store retains each instance.
 */
package com.briratia.hau.smarthome.home.injection

import com.briratia.hau.smarthome.home.alarm.ui.AlarmListViewModel
import com.briratia.hau.smarthome.home.dashboard.ui.HomeFragment
import com.briratia.hau.smarthome.home.dashboard.ui.HomeLegalViewModel
import com.briratia.hau.smarthome.home.dashboard.ui.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal val homeModuleDsl: Module.() -> Unit = {
    scope(named<HomeFragment>(), homeFragmentScopeDsl)

    viewModel<HomeViewModel>(definition = homeViewModelFactory)

    viewModel<HomeLegalViewModel>(definition = homeLegalViewModelFactory)

    viewModel<AlarmListViewModel>(definition = alarmListViewModelFactory)
}
