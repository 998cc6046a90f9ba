/*
 * Sends the appliance details screen on to two places. The name-change setting is reached through
 * the navigation graph, and onboarding is shown as a dialog fragment over the given parent.
 */
package com.briratia.hau.smarthome.profile.details.ui

import androidx.fragment.app.Fragment
import com.briratia.hau.smarthome.core.appliances.domain.model.Appliance
import com.briratia.hau.smarthome.core.appliances.domain.model.ConnectivitySolutionType
import com.briratia.hau.smarthome.core.appliances.domain.model.DisplayDesignId
import com.briratia.hau.smarthome.core.ui.fragment.BaseFragment
import com.briratia.hau.smarthome.core.ui.router.BaseRouter
import com.briratia.hau.smarthome.onboarding.ui.legacy.OnboardingDialogFragment
import com.briratia.hau.smarthome.profile.SettingType

class ApplianceDetailsRouter : BaseRouter() {

    fun presentChangeName(appliance: Appliance) {
        tryToNavigate(ApplianceDetailsFragmentDirections.openApplianceSetting(SettingType.CHANGE_NAME, appliance))
    }

    fun presentOnboarding(parent: Fragment, appliance: Appliance) {
        val serial = appliance.serialNumber.serial
        // When the appliance has no information, the dialog gets DisplayDesignId.UNDEFINED and
        // ConnectivitySolutionType.UNKNOWN instead. This way onboarding can still open.
        val displayDesignId = appliance.information?.displayDesignId ?: DisplayDesignId.UNDEFINED
        val connectivitySolutionType = appliance.information?.connectivitySolutionType ?: ConnectivitySolutionType.UNKNOWN
        // Only a BaseFragment parent supplies its system top inset. Any other Fragment is passed
        // 0.
        val systemTopInset = if (parent is BaseFragment) parent.systemTopInset else 0

        // Every call from this router shows the dialog with firstOnboarding set to false.
        OnboardingDialogFragment.show(
            parent = parent,
            serialNumber = serial,
            firstOnboarding = false,
            displayDesignId = displayDesignId,
            connectivitySolutionType = connectivitySolutionType,
            topInset = systemTopInset
        )
    }
}
