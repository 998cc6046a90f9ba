/*
 * Builds the ordered onboarding pager for one appliance: a list of page fragments with Long ids,
 * and a map from each state-machine state class to the page index that shows it. Two flags decide
 * the layout: the first tutorial page appears only on a first onboarding of an integratable
 * appliance, and a permissions page only when permissions are needed. Everything is computed once
 * in init, so a new instance is needed when either condition changes.
 */
package com.briratia.hau.smarthome.onboarding.domain.model

import androidx.fragment.app.Fragment

import com.briratia.hau.smarthome.core.appliances.domain.model.ConnectivitySolutionType
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.log.Log
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingConnectAccessPoint
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingFinished
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingPermissions
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingSelectWifi
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingSendingCredentials
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingStateMachine
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingTutorialPage1
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingTutorialPage2
import com.briratia.hau.smarthome.onboarding.ui.legacy.pages.OnboardingTutorialResetWifi

import kotlin.reflect.KClass

class OnboardingSetup(
    isFirstOnboarding: Boolean,
    needPermissions: Boolean,
    displayDesignId: DisplayDesignId,
    connectivitySolutionType: ConnectivitySolutionType
) {

    /**
     * True only when both conditions hold; it adds the first tutorial page and moves every later
     * index by one.
     */
    private val isFirstIntegratableOnboarding =
        isFirstOnboarding && connectivitySolutionType == ConnectivitySolutionType.INTEGRATABLE

    /**
     * Number of optional pages (0 to 2) before the connect page; the fixed state indices below add
     * it.
     */
    private val indexOffset: Int = 0
        .plus(isFirstIntegratableOnboarding)
        .plus(needPermissions)

    /**
     * Index of the connect page, always indexOffset + 1; for example 3 when both optional pages
     * are present.
     */
    val connectPosition: Int = 1
        .plus(isFirstIntegratableOnboarding)
        .plus(needPermissions)

    /**
     * Both skipped entries use the same null key, so they merge into one null to -1 entry;
     * Connect, ManualConnect and Error share one page, as do SendCredentials, Reconnect and
     * CheckStatus.
     */
    val stateMap: Map<KClass<out OnboardingStateMachine.State>?, Int>
    private val tutorial2Fragment: Fragment
    val pages: MutableList<Pair<Fragment, Long>>

    init {
        tutorial2Fragment = if (isFirstOnboarding) {
            OnboardingTutorialPage2().apply { this.displayDesignId = displayDesignId }
        } else {
            OnboardingTutorialResetWifi().apply { this.displayDesignId = displayDesignId }
        }
        // Base layout has ids 0 to 4; each insertion below shifts the ids after it, so ids keep
        // matching list positions.
        pages = mutableListOf(
            tutorial2Fragment to 0L,
            OnboardingConnectAccessPoint.connecting() to 1L,
            OnboardingSelectWifi() to 2L,
            OnboardingSendingCredentials() to 3L,
            OnboardingFinished() to 4L
        )

        if (isFirstIntegratableOnboarding) {
            pages.add(0, OnboardingTutorialPage1() to 0L)
            // Tutorial1 takes id 0, so Tutorial2 through Finished move from 0..4 to 1..5.
            pages.shiftPages(1)
        }

        if (needPermissions) {
            // With both flags the permissions page goes in at index 2 with id 2, then connect
            // through finished shift from 2..5 to 3..6.
            pages.add(1.plus(isFirstIntegratableOnboarding), OnboardingPermissions() to 1L.plus(isFirstIntegratableOnboarding))
            pages.shiftPages(2.plus(isFirstIntegratableOnboarding))
        }

        // Skipped states map to a null key with index -1
        stateMap = mapOf(
            if (isFirstIntegratableOnboarding) OnboardingStateMachine.State.Tutorial1::class to 0 else null to -1,
            OnboardingStateMachine.State.Tutorial2::class to 0.plus(isFirstIntegratableOnboarding),
            if (needPermissions) OnboardingStateMachine.State.Permission::class to 1.plus(isFirstIntegratableOnboarding) else null to -1,
            OnboardingStateMachine.State.Connect::class to indexOffset + 1,
            OnboardingStateMachine.State.ManualConnect::class to indexOffset + 1,
            OnboardingStateMachine.State.Error::class to indexOffset + 1,
            OnboardingStateMachine.State.ChooseWifi::class to indexOffset + 2,
            OnboardingStateMachine.State.SendCredentials::class to indexOffset + 3,
            OnboardingStateMachine.State.Reconnect::class to indexOffset + 3,
            OnboardingStateMachine.State.CheckStatus::class to indexOffset + 3,
            OnboardingStateMachine.State.Finished::class to indexOffset + 4,
        )

        Log.d("map: ${stateMap.map { entry -> entry.key?.simpleName to entry.value }}")
        Log.d("pages: ${pages.map { entry -> entry.first::class.java.simpleName to entry.second }}")
    }

    /**
     * Adds one to the id of each page from offset to the end, leaving fragments and order
     * unchanged; an offset at or past size does nothing.
     */
    private fun MutableList<Pair<Fragment, Long>>.shiftPages(offset: Int) {
        for (i in offset until size) {
            val item = get(i)
            set(i, item.first to item.second.plus(1))
        }
    }

    /**
     * Adds 1 when the flag is set, else 0, so flags can take part in index arithmetic.
     */
    private fun Int.plus(enabled: Boolean): Int = if (enabled) plus(1) else plus(0)

    private fun Long.plus(enabled: Boolean): Long = if (enabled) plus(1) else plus(0)
}
