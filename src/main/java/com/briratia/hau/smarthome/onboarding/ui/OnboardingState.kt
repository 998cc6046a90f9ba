/*
 * Immutable snapshot of onboarding UI flags and the page indicator's position; isAborted defaults
 * to false.
 */
package com.briratia.hau.smarthome.onboarding.ui

data class OnboardingState(
    val isCancelable: Boolean,
    val pageIndicatorCount: Int,
    val currentPage: Int,
    val isPageIndicatorVisible: Boolean,
    val isAborted: Boolean = false,
)
