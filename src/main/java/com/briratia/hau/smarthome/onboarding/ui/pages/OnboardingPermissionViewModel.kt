/*
 * Decides whether the permission page should request permissions at once and lists which ones are
 * still missing. It does this by delegating to three use cases. The only state it holds is a
 * rationale flag that the caller sets.
 */
package com.briratia.hau.smarthome.onboarding.ui.pages

import androidx.lifecycle.ViewModel
import com.briratia.hau.smarthome.onboarding.domain.usecase.GetMissingOnboardingPermissionsUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.IsOnboardingPermissionsExplainedUseCase
import com.briratia.hau.smarthome.onboarding.domain.usecase.SetOnboardingPermissionsExplainedUseCase

class OnboardingPermissionViewModel(
    private val isOnboardingPermissionsExplainedUseCase: IsOnboardingPermissionsExplainedUseCase,
    private val setOnboardingPermissionsExplainedUseCase: SetOnboardingPermissionsExplainedUseCase,
    private val getMissingOnboardingPermissionsUseCase: GetMissingOnboardingPermissionsUseCase,
) : ViewModel() {

    /**
     * Kept only in this ViewModel instance and starts as false.
     */
    private var isShowRationale: Boolean = false

    /**
     * Recomputed on every read. For example, explained=true with rationale=false gives true, but
     * explained=true with rationale=true gives false.
     */
    val isRequestPermissionsImmediate: Boolean get() {
        return isOnboardingPermissionsExplainedUseCase() && !isShowRationale
    }

    fun setPermissionsExplained() {
        setOnboardingPermissionsExplainedUseCase()
    }

    fun setShouldShowRationale(isShow: Boolean) {
        isShowRationale = isShow
    }

    /**
     * Calls the use case again on each read and converts the result to an Array.
     */
    val missingPermissions: Array<String> get() {
        return getMissingOnboardingPermissionsUseCase().toTypedArray()
    }
}
