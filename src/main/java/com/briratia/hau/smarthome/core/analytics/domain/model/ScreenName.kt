/*
 * Maps each app screen to a fixed analytics name and lets callers attach the class of the screen
 * that shows it. A caller builds one subclass with a screenClass string and then calls
 * getScreenViewEvent, which hands both strings to AnalyticsEvent.screenView. Because the hierarchy
 * is sealed, a when expression over ScreenName must cover every subclass, so adding a screen here
 * also means adding a branch to any such expression.
 */
package com.briratia.hau.smarthome.core.analytics.domain.model

/**
 * screenName is fixed by each subclass, while screenClass is open so each data class can declare
 * it as its own constructor property; the subclass passes that same value up, so both views of
 * screenClass hold one string.
 */
sealed class ScreenName(val screenName: String, open val screenClass: String) {

    /**
     * Reads both strings at call time and passes the screen name first, so the result depends only
     * on this instance.
     */
    fun getScreenViewEvent() = AnalyticsEvent.screenView(screenName, screenClass)

    /**
     * As a data class, equality and hashCode look only at screenClass within one subclass:
     * Alarms("A") equals Alarms("A") but never Help("A").
     */
    data class Alarms(override val screenClass: String) : ScreenName("AlarmsScreen", screenClass)
    data class AnalyticsConsent(override val screenClass: String) : ScreenName("AnalyticsConsentScreen", screenClass)
    data class ApplianceDetails(override val screenClass: String) : ScreenName("ApplianceDetailsScreen", screenClass)
    data class ApplianceNameRegistration(override val screenClass: String) :
        ScreenName("RegistrationNameScreen", screenClass)

    /**
     * The reported name need not match the class name, as here, so renaming the class leaves
     * events unchanged while editing the string changes what is reported.
     */
    data class ApplianceOldSdbRegistration(override val screenClass: String) :
        ScreenName("RegistrationCrosslinkScreen", screenClass)

    data class ApplianceSerialRegistration(override val screenClass: String) :
        ScreenName("RegistrationSerialScreen", screenClass)

    data class ApplianceSettings(override val screenClass: String) : ScreenName("ApplianceSettingsScreen", screenClass)
    data class Appliances(override val screenClass: String) : ScreenName("AppliancesScreen", screenClass)
    data class ChangeApplianceName(override val screenClass: String) :
        ScreenName("ChangeApplianceNameScreen", screenClass)

    data class Help(override val screenClass: String) : ScreenName("HelpScreen", screenClass)
    data class Home(override val screenClass: String) : ScreenName("HomeScreen", screenClass)
    data class LegalConsent(override val screenClass: String) : ScreenName("LegalConsentScreen", screenClass)
    data class LegalDocumentDetails(override val screenClass: String) :
        ScreenName("LegalDocumentDetailsScreen", screenClass)

    data class LegalDocuments(override val screenClass: String) : ScreenName("LegalDocumentsScreen", screenClass)
    data class Login(override val screenClass: String) : ScreenName("LoginScreen", screenClass)
    data class Onboarding(override val screenClass: String) : ScreenName("OnboardingScreen", screenClass)

    data class SdbOnboarding(override val screenClass: String) : ScreenName("SdbOnboardingScreen", screenClass)
    /**
     * The Sdb onboarding step names from here on carry no Screen suffix, and several are shortened
     * from their class names, as with SdbOnboardingConnectToAP.
     */
    data class SdbLoadProvisioning(override val screenClass: String) :
        ScreenName("SdbOnboardingLoadProvisioning", screenClass)

    data class SdbOnboardingManualConnect(override val screenClass: String) :
        ScreenName("SdbOnboardingManualConnect", screenClass)

    data class SdbOnboardingPermissions(override val screenClass: String) :
        ScreenName("SdbOnboardingPermissions", screenClass)

    data class SdbOnboardingConnectToAccessPoint(override val screenClass: String) :
        ScreenName("SdbOnboardingConnectToAP", screenClass)

    data class SdbOnboardingError(override val screenClass: String) : ScreenName("SdbOnboardingError", screenClass)
    data class SdbOnboardingFinished(override val screenClass: String) : ScreenName("SdbOnboardingFinished", screenClass)
    data class SdbOnboardingProgress(override val screenClass: String) : ScreenName("SdbOnboardingProgress", screenClass)
    data class SdbOnboardingSelectWiFi(override val screenClass: String) : ScreenName("SdbOnboardingSelectWifi", screenClass)
    data class SdbOnboardingSendNetworkInfo(override val screenClass: String) : ScreenName("SdbOnboardingSendWiFiInfo", screenClass)
    data class SdbOnboardingTutorialActivateWiFi(override val screenClass: String) : ScreenName("SdbOnboardingTutorialActivate", screenClass)
    data class SdbOnboardingTutorialInsertCM(override val screenClass: String) : ScreenName("SdbOnboardingTutorialInsert", screenClass)
    data class SdbOnboardingTutorialResetWiFi(override val screenClass: String) : ScreenName("SdbOnboardingTutorialReset", screenClass)
    data class SdbOnboardingVerifyConnection(override val screenClass: String) : ScreenName("SdbOnboardingVerify", screenClass)
    data class Settings(override val screenClass: String) : ScreenName("SettingsScreen", screenClass)
    data class Splash(override val screenClass: String) : ScreenName("SplashScreen", screenClass)
}
