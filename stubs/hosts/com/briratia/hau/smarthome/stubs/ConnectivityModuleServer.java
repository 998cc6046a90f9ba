package com.briratia.hau.smarthome.stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (test and run side) for an appliance's Wi-Fi connectivity module, the device that the
 * onboarding code reaches on the module's own access point (onboarding/data/remote/SdbEndpoint.kt;
 * the app names it at 192.168.1.1:8080, a setting: system property "smarthome.sdbUrl", which runs
 * and tests point at {@link #url()}). A plain HTTP server on 127.0.0.1 with its own in-memory state:
 * <ul>
 *   <li>{@code GET /net/wifi-list}: the networks this module sees ({@link #addNetwork}), as
 *   {@code [{"ssid","bssid","rssi","security"}]} with security as WifiSecurityType's ordinal;</li>
 *   <li>{@code PUT /net/credentials} with a JSON body: the module keeps the credentials
 *   ({@link #credentials()}) and reports their token to {@link OnboardedModules} for its appliance;</li>
 *   <li>{@code PUT /net/credentials} without a body: the module is reset and forgets them.</li>
 * </ul>
 * {@link #setReachable(boolean) setReachable(false)} makes it answer 503, as a module the phone lost.
 */
public final class ConnectivityModuleServer implements AutoCloseable {

    /** The system property the app reads for the module's address (onboarding/injection/ModulesKt.kt). */
    public static final String URL_PROPERTY = "smarthome.sdbUrl";

    private static final Moshi MOSHI = new Moshi.Builder().build();
    private static final JsonAdapter<Map<String, Object>> CREDENTIALS =
            MOSHI.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    private static final JsonAdapter<List<Map<String, Object>>> NETWORKS = MOSHI.adapter(
            Types.newParameterizedType(List.class, Types.newParameterizedType(Map.class, String.class, Object.class)));

    private final String serialNumber;
    private final HttpServer server;
    private final List<Map<String, Object>> networks = Collections.synchronizedList(new ArrayList<>());
    private volatile Map<String, Object> credentials;
    private volatile int resets;
    private volatile boolean reachable = true;

    /** The module of the appliance {@code serialNumber}, listening on a free port of 127.0.0.1. */
    public ConnectivityModuleServer(String serialNumber) throws IOException {
        this.serialNumber = serialNumber;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/net/wifi-list", this::wifiList);
        server.createContext("/net/credentials", this::credentials);
        server.start();
    }

    /** The base URL of this module, for the "smarthome.sdbUrl" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The name of this module's own access point, which the phone joins ("LH_" and the serial number). */
    public String ssid() {
        return "LH_" + serialNumber;
    }

    /** A home network this module sees; security is WifiSecurityType's ordinal (0 NONE .. 3 WPA2). */
    public ConnectivityModuleServer addNetwork(String ssid, String bssid, int rssi, int security) {
        Map<String, Object> network = new LinkedHashMap<>();
        network.put("ssid", ssid);
        network.put("bssid", bssid);
        network.put("rssi", rssi);
        network.put("security", security);
        networks.add(network);
        return this;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** The credentials this module holds (ssid, password, security, env, environment, stt), or null. */
    public Map<String, Object> credentials() {
        return credentials;
    }

    /** How often the module was reset by a credentials PUT without a body. */
    public int resets() {
        return resets;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void wifiList(HttpExchange exchange) throws IOException {
        if (!reachable) {
            answer(exchange, 503, null);
        } else if (!"GET".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, null);
        } else {
            List<Map<String, Object>> copy;
            synchronized (networks) {
                copy = new ArrayList<>(networks);
            }
            answer(exchange, 200, NETWORKS.toJson(copy));
        }
    }

    private void credentials(HttpExchange exchange) throws IOException {
        if (!reachable) {
            answer(exchange, 503, null);
            return;
        }
        if (!"PUT".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, null);
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) {
            credentials = null;
            resets++;
            answer(exchange, 204, null);
            return;
        }
        Map<String, Object> received;
        try {
            received = CREDENTIALS.fromJson(body);
        } catch (IOException | RuntimeException e) {
            received = null;
        }
        if (received == null || !(received.get("ssid") instanceof String)) {
            answer(exchange, 400, null);
            return;
        }
        credentials = received;
        Object stt = received.get("stt");
        OnboardedModules.credentialsReceived(stt == null ? null : stt.toString());
        answer(exchange, 204, null);
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        if (json != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
