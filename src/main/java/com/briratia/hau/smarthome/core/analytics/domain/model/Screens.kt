/*
 * Screen names as plain strings grouped by app area, each usable as the screenName argument of
 * screenView. The values, not the constant names, are what would be reported, so changing a value
 * changes the reported screen.
 */
package com.briratia.hau.smarthome.core.analytics.domain.model

object Screens {
    const val SPLASH = "SplashScreen"
    const val LOGIN = "LoginScreen"
    const val HOME = "HomeScreen"
    // Alarms
    const val ALARMS = "AlarmsScreen"
    // Appliances
    const val APPLIANCES = "AppliancesScreen"
    const val APPLIANCE_DETAILS = "ApplianceDetailsScreen"
    const val APPLIANCE_SETTINGS = "ApplianceSettingsScreen"
    // Settings
    const val SETTINGS = "SettingsScreen"
    const val LEGAL_CONSENT = "LegalConsentScreen"
    const val ANALYTICS_CONSENT = "AnalyticsConsentScreen"
    const val LEGAL_DOCUMENTS = "LegalDocumentsScreen"
    const val LEGAL_DOCUMENT_DETAILS = "LegalDocumentDetailsScreen"
    const val HELP = "HelpScreen"
    // Registration
    const val REGISTRATION_CROSS_LINK = "RegistrationCrosslinkScreen"
    const val REGISTRATION_SERIAL = "RegistrationSerialScreen"
    const val REGISTRATION_NAME = "RegistrationNameScreen"
    // Onboarding
    const val ONBOARDING = "OnboardingScreen"
    // Change Appliance Name
    const val CHANGE_APPLIANCE_NAME = "ChangeApplianceNameScreen"
    // SDB Onboarding
    const val SDB_ONBOARDING = "SdbOnboardingScreen"
    /**
     * From here on, most values drop the Screen suffix that the names above carry.
     */
    const val SDB_ONBOARDING_PERMISSIONS = "SdbOnboardingPermissions"
    /**
     * The value shortens the access point to AP.
     */
    const val SDB_ONBOARDING_CONNECT_TO_ACCESS_POINT = "SdbOnboardingConnectToAP"
    /**
     * The value says WiFiInfo though the constant says NETWORK_INFO.
     */
    const val SDB_ONBOARDING_SEND_NETWORK_INFO = "SdbOnboardingSendWiFiInfo"
    /**
     * The value ends in Verify, not VerifyConnection.
     */
    const val SDB_ONBOARDING_VERIFY_CONNECTION = "SdbOnboardingVerify"
    const val SDB_ONBOARDING_PROGRESS = "SdbOnboardingProgress"
    const val SDB_ONBOARDING_FINISHED = "SdbOnboardingFinished"
    const val SDB_ONBOARDING_MANUAL_CONNECT = "SdbOnboardingManualConnect"
    const val SDB_ONBOARDING_LOAD_PROVISIONING = "SdbOnboardingLoadProvisioning"
    const val SDB_ONBOARDING_ERROR = "SdbOnboardingError"
    const val SDB_ONBOARDING_SELECT_WIFI = "SdbOnboardingSelectWifi"
    /**
     * This and the next two tutorial values keep only the first word of the constant's last part,
     * for example Activate for ACTIVATE_WIFI.
     */
    const val SDB_ONBOARDING_TUTORIAL_ACTIVATE_WIFI = "SdbOnboardingTutorialActivate"
    const val SDB_ONBOARDING_TUTORIAL_INSERT_CM = "SdbOnboardingTutorialInsert"
    const val SDB_ONBOARDING_TUTORIAL_RESET_WIFI = "SdbOnboardingTutorialReset"
}
