/*
 * Supplies a new OnboardingRouter on each invocation, with no dependencies, ignoring both the
 * scope and the definition parameters.
 */
package com.briratia.hau.smarthome.onboarding.ui.injection

import com.briratia.hau.smarthome.onboarding.ui.OnboardingRouter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingRouterDefinition : (Scope, DefinitionParameters) -> OnboardingRouter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingRouter = OnboardingRouter()
}
