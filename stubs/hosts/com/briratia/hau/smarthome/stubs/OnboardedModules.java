package com.briratia.hau.smarthome.stubs;

import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn;

/**
 * Stand-in hook (test and run side) between the two onboarding stand-ins: the Wi-Fi module stand-in
 * ({@link ConnectivityModuleServer}) reports here that it received network credentials carrying a
 * short-term token ("stt"), and the hook hands the token on to the running backend stand-in
 * ({@link BackendStandIn#moduleReceivedCredentials}), which from then on reports the appliance that
 * the token was issued for onboarded (204 on {@code GET household/appliances/{serial}/{provisioningId}/onboarded}).
 */
public final class OnboardedModules {

    private OnboardedModules() {
    }

    /** A module received credentials carrying the token {@code stt}. */
    public static void credentialsReceived(String stt) {
        BackendStandIn backend = BackendStandIn.running();
        if (backend != null && stt != null) {
            backend.moduleReceivedCredentials(stt);
        }
    }
}
