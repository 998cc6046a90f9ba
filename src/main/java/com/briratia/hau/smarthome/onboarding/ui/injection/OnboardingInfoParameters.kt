/*
 * Wraps one OnboardingInfo as a Koin parameters supplier. Each invocation builds a new
 * DefinitionParameters holding only that value, so a definition reads it with component1().
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.domain.model.OnboardingInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/**
 * Supplies the definition parameters holding [onboardingInfo].
 */
internal class OnboardingInfoParameters(private val onboardingInfo: OnboardingInfo) :
    () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters =
        parametersOf(onboardingInfo)
}
