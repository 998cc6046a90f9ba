package com.briratia.hau.smarthome.stubs;

import com.briratia.hau.smarthome.stubs.hosts.BackendStandIn;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in hook (test and run side) shared by the two onboarding stand-ins: the Wi-Fi module stand-in
 * ({@link ConnectivityModuleServer}) reports here which appliance's module received network
 * credentials and the short-term token ("stt") they carried, and the hook hands that token on to the
 * running backend stand-in ({@link BackendStandIn#moduleReceivedCredentials}), which from then on
 * reports the appliance onboarded (204 on
 * {@code GET household/appliances/{serial}/{provisioningId}/onboarded}).
 * In memory only; {@link #clear()} starts afresh.
 */
public final class OnboardedModules {

    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private OnboardedModules() {
    }

    /** The module of appliance {@code serialNumber} received credentials carrying the token {@code stt}. */
    public static void credentialsReceived(String serialNumber, String stt) {
        TOKENS.put(serialNumber, stt == null ? "" : stt);
        BackendStandIn backend = BackendStandIn.running();
        if (backend != null && stt != null) {
            backend.moduleReceivedCredentials(stt);
        }
    }

    /** The module of appliance {@code serialNumber} was reset (credentials PUT without a body). */
    public static void reset(String serialNumber) {
        TOKENS.remove(serialNumber);
    }

    /** True once the module of appliance {@code serialNumber} holds credentials. */
    public static boolean isOnboarded(String serialNumber) {
        return TOKENS.containsKey(serialNumber);
    }

    /** True once a module received credentials carrying the short-term token {@code stt}. */
    public static boolean tokenReceived(String stt) {
        return stt != null && TOKENS.containsValue(stt);
    }

    /** The short-term token the module of appliance {@code serialNumber} received, or null. */
    public static String token(String serialNumber) {
        return TOKENS.get(serialNumber);
    }

    public static void clear() {
        TOKENS.clear();
    }
}
