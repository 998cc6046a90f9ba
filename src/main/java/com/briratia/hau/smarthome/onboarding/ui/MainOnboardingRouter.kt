package com.briratia.hau.smarthome.onboarding.ui

import com.briratia.hau.smarthome.core.ui.router.BaseRouter
import com.briratia.hau.smarthome.onboarding.R

class MainOnboardingRouter : BaseRouter() {

    /**
     * Pops the whole onboarding graph off the back stack
     */
    internal fun quitOnboarding() {
        // Inclusive, so the graph entry itself goes too; does nothing without a controller.
        navController?.popBackStack(R.id.onboarding_nav_graph, true)
    }
}
