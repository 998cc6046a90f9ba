/*
 * STAND-IN (test side, not part of the app): one plain HTTPS server on 127.0.0.1 standing in for
 * the two servers the app talks to, which can't be had here:
 *  - the backend REST API (core.BuildConfig.serverType.apiUrl), under /api/, and
 *  - the OAuth 2.0 / OpenID Connect sign-in server (serverType.loginUrl, the issuer), under /auth/.
 * It serves only the calls the app makes (its Retrofit interfaces, AppAuth and the userinfo call)
 * and answers from its in-memory state, seeded from stubs/hosts/backend-standin.json, and the
 * requests it gets: a PUT, POST or DELETE changes what the next GET returns. API calls need a
 * valid, unexpired access token of the sign-in part (else 401), so the app's token refresh runs.
 * The browser step of the sign-in is the host's part: authorize(uri) and endSession(uri) give the
 * redirect the browser would deliver back to the app.
 */
package com.briratia.hau.smarthome.stubs.hosts;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Handles each exchange in handle, which reads the request body and then runs route under this
 * object's lock, the same lock the public setup and assertion methods take, so requests and test
 * calls change the state one at a time. route logs the request, then sends /auth/ paths to the
 * sign-in part and /api/ paths to the REST part, which checks the bearer token against
 * accessTokens except for the image path. The sign-in part fills codes, accessTokens and
 * refreshTokens. The REST part changes household, catalog, legal, notificationTokens and
 * provisionings, which reset rebuilds from seedText; register and remove move the same appliance
 * map between catalog and household.
 */
public final class BackendStandIn {

    /** System properties the app's server settings read (core ServerType). */
    public static final String API_URL_PROPERTY = "smarthome.apiUrl";
    public static final String LOGIN_URL_PROPERTY = "smarthome.loginUrl";
    /** Optional: another seed file than {@link #DEFAULT_DATA_FILE}. */
    public static final String DATA_FILE_PROPERTY = "smarthome.standin.data";
    public static final String DEFAULT_DATA_FILE = "stubs/hosts/backend-standin.json";

    private static final String API_PATH = "/api/";
    private static final String LOGIN_PATH = "/auth/";
    private static final long DEFAULT_ACCESS_TOKEN_LIFETIME_SECONDS = 3600;
    private static final long CODE_LIFETIME_MILLIS = 10 * 60 * 1000;
    private static final long ID_TOKEN_LIFETIME_SECONDS = 3600;
    private static final String KEY_ID = "stand-in";

    private static BackendStandIn running;

    private final String seedText;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final SecureRandom random = new SecureRandom();
    private final StandInTls tls;
    private final HttpsServer server;
    private final ExecutorService executor;
    private final String origin;

    // In-memory state, guarded by this.
    private Map<String, Object> client;
    private Map<String, Object> user;
    private List<Map<String, Object>> household;
    private List<Map<String, Object>> catalog;
    private List<Map<String, Object>> legal;
    private final Map<String, String> notificationTokens = new LinkedHashMap<>();
    private final Map<String, Provisioning> provisionings = new LinkedHashMap<>();
    private final Map<String, CodeGrant> codes = new HashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private long accessTokenLifetimeSeconds = DEFAULT_ACCESS_TOKEN_LIFETIME_SECONDS;

    private static final class Provisioning {
        final String serial;
        final String shortTermToken;
        boolean credentialsDelivered;

        Provisioning(String serial, String shortTermToken) {
            this.serial = serial;
            this.shortTermToken = shortTermToken;
        }
    }

    private static final class CodeGrant {
        final String redirectUri;
        final String codeChallenge;
        final String scope;
        final String nonce;
        final long expiresAt;

        CodeGrant(String redirectUri, String codeChallenge, String scope, String nonce, long expiresAt) {
            this.redirectUri = redirectUri;
            this.codeChallenge = codeChallenge;
            this.scope = scope;
            this.nonce = nonce;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    // ------------------------------------------------------------------ start, stop, settings

    /**
     * Starts the stand-in once per class loader (later calls return the running one), makes this
     * JVM trust its certificate and sets the app's URL settings ({@link #API_URL_PROPERTY},
     * {@link #LOGIN_URL_PROPERTY}) to it.
     */
    public static synchronized BackendStandIn start() {
        if (running == null) {
            try {
                String file = System.getProperty(DATA_FILE_PROPERTY, DEFAULT_DATA_FILE);
                running = new BackendStandIn(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("Backend stand-in failed to start", e);
            }
        }
        System.setProperty(API_URL_PROPERTY, running.apiUrl());
        System.setProperty(LOGIN_URL_PROPERTY, running.loginUrl());
        return running;
    }

    /** The running stand-in, or null (for other stand-ins, e.g. the appliance module's). */
    public static synchronized BackendStandIn running() {
        return running;
    }

    private BackendStandIn(String seedText) throws Exception {
        this.seedText = seedText;
        reset();
        tls = new StandInTls();
        tls.trustInThisJvm();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls.serverContext()));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // Started from a daemon thread, so the server's dispatcher thread is a daemon too and
        // never keeps a run's JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        origin = "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops the server; the next {@link #start()} starts a fresh one. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** Base URL of the REST API (ends with "/"). */
    public String apiUrl() {
        return origin + API_PATH;
    }

    /** Base URL of the sign-in server, also the OpenID issuer (ends with "/"). */
    public String loginUrl() {
        return origin + LOGIN_PATH;
    }

    public String authorizationEndpoint() {
        return loginUrl() + "connect/authorize";
    }

    public String tokenEndpoint() {
        return loginUrl() + "connect/token";
    }

    public String endSessionEndpoint() {
        return loginUrl() + "connect/endsession";
    }

    /** Back to the seed: household, catalog, legal state, tokens, provisionings, log, lifetime. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        Map<String, Object> seed = (Map<String, Object>) normalize(parse(seedText));
        client = (Map<String, Object>) seed.get("client");
        user = (Map<String, Object>) seed.get("user");
        household = (List<Map<String, Object>>) seed.get("household");
        catalog = (List<Map<String, Object>>) seed.get("catalog");
        legal = (List<Map<String, Object>>) seed.get("legal");
        notificationTokens.clear();
        provisionings.clear();
        codes.clear();
        accessTokens.clear();
        refreshTokens.clear();
        requestLog.clear();
        accessTokenLifetimeSeconds = DEFAULT_ACCESS_TOKEN_LIFETIME_SECONDS;
    }

    // ------------------------------------------------------------------ the host's part of sign-in

    /**
     * The browser step of the sign-in: takes the authorization request URI the app opens and
     * returns the redirect URI (with code and state, or with an OAuth error) that the browser
     * would hand back to the app. The user counts as signed in.
     *
     * @throws IllegalArgumentException for an unknown client or unregistered redirect URI, where
     *     no redirect may be made
     */
    public synchronized String authorize(String authorizationRequestUri) {
        Map<String, String> p = query(URI.create(authorizationRequestUri).getRawQuery());
        String redirectUri = p.get("redirect_uri");
        if (!clientId().equals(p.get("client_id"))) {
            throw new IllegalArgumentException("Unknown client_id: " + p.get("client_id"));
        }
        if (redirectUri == null || !redirectUris().contains(redirectUri)) {
            throw new IllegalArgumentException("Redirect URI not registered: " + redirectUri);
        }
        String state = p.get("state");
        if (!"code".equals(p.get("response_type"))) {
            return withParams(redirectUri, "error", "unsupported_response_type", "state", state);
        }
        if (p.get("code_challenge") == null || !"S256".equals(p.get("code_challenge_method"))) {
            return withParams(redirectUri, "error", "invalid_request",
                    "error_description", "PKCE with S256 is required", "state", state);
        }
        String scope = p.getOrDefault("scope", "");
        List<String> scopes = Arrays.asList(scope.trim().split("\\s+"));
        // A scope that lacks openid, or that names a scope the seed client lacks, is refused here
        // with invalid_scope. An empty scope splits into one empty entry, so it lacks openid and
        // is refused the same way. RFC 6749 instead lets a server grant a narrower scope than the
        // one requested.
        if (!scopes.contains("openid") || !clientScopes().containsAll(scopes)) {
            return withParams(redirectUri, "error", "invalid_scope", "state", state);
        }
        String code = randomToken();
        codes.put(code, new CodeGrant(redirectUri, p.get("code_challenge"), scope, p.get("nonce"),
                System.currentTimeMillis() + CODE_LIFETIME_MILLIS));
        return withParams(redirectUri, "code", code, "state", state);
    }

    /**
     * The browser step of signing out: takes the end-session request URI and returns the redirect
     * back to the app (post_logout_redirect_uri, or redirect_uri, with the state). The session
     * ends: every access and refresh token becomes invalid.
     */
    public synchronized String endSession(String endSessionRequestUri) {
        Map<String, String> p = query(URI.create(endSessionRequestUri).getRawQuery());
        String redirectUri = p.containsKey("post_logout_redirect_uri") ? p.get("post_logout_redirect_uri") : p.get("redirect_uri");
        if (redirectUri == null || !redirectUris().contains(redirectUri)) {
            throw new IllegalArgumentException("Redirect URI not registered: " + redirectUri);
        }
        accessTokens.clear();
        refreshTokens.clear();
        codes.clear();
        return withParams(redirectUri, "state", p.get("state"));
    }

    /**
     * Tokens for the seed user without the browser step (what the token endpoint answers to a
     * code exchange with all of the client's scopes), for tests that start signed in.
     */
    public synchronized Map<String, Object> issueTokens() {
        return tokenResponse(String.join(" ", clientScopes()), null, true);
    }

    /** Lifetime of access tokens issued from now on. */
    public synchronized void setAccessTokenLifetimeSeconds(long seconds) {
        accessTokenLifetimeSeconds = seconds;
    }

    /** Every access token issued so far expires now (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((token, expiry) -> 0L);
    }

    // ------------------------------------------------------------------ the appliance module's part

    /**
     * Called when the appliance's Wi-Fi module got credentials carrying this short-term token
     * (the "stt" of the module's credentials PUT): the provisioning it belongs to is done, its
     * appliance is onboarded, and the onboarded status answers 204. False for an unknown token.
     */
    public synchronized boolean moduleReceivedCredentials(String shortTermToken) {
        for (Provisioning provisioning : provisionings.values()) {
            if (provisioning.shortTermToken.equals(shortTermToken)) {
                provisioning.credentialsDelivered = true;
                Map<String, Object> appliance = find(household, provisioning.serial);
                if (appliance != null) appliance.put("onboardingState", "ONBOARDED");
                return true;
            }
        }
        return false;
    }

    /** Marks the appliance onboarded and its started provisionings done. */
    public synchronized void markOnboarded(String serial) {
        for (Provisioning provisioning : provisionings.values()) {
            if (provisioning.serial.equals(serial)) provisioning.credentialsDelivered = true;
        }
        Map<String, Object> appliance = find(household, serial);
        if (appliance != null) appliance.put("onboardingState", "ONBOARDED");
    }

    // ------------------------------------------------------------------ state for assertions

    /** Serial numbers of the household, in its order. */
    public synchronized List<String> applianceOrder() {
        List<String> order = new ArrayList<>();
        for (Map<String, Object> appliance : household) order.add((String) appliance.get("deviceId"));
        return order;
    }

    /** The appliance as GET household/appliances/ gives it, or null if not in the household. */
    public synchronized Map<String, Object> appliance(String serial) {
        Map<String, Object> appliance = find(household, serial);
        return appliance == null ? null : applianceResponse(appliance);
    }

    /** All stored controls of a household appliance (also of one not onboarded), or null. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> controls(String serial) {
        Map<String, Object> appliance = find(household, serial);
        return appliance == null ? null : (List<Map<String, Object>>) copy(appliance.get("controls"));
    }

    /** Registered push tokens: app id to token. */
    public synchronized Map<String, String> notificationTokens() {
        return new LinkedHashMap<>(notificationTokens);
    }

    /** Types of the legal documents still to approve. */
    public synchronized List<String> pendingLegalTypes() {
        List<String> types = new ArrayList<>();
        for (Map<String, Object> document : legal) {
            if (isPending(document)) types.add((String) document.get("legalDocumentType"));
        }
        return types;
    }

    /** Requests served so far, as "METHOD /path" (token requests with " grant_type=..."). */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) {
        try {
            Reply reply;
            try {
                byte[] body = exchange.getRequestBody().readAllBytes();
                synchronized (this) {
                    reply = route(exchange.getRequestMethod(), exchange.getRequestURI(), exchange.getRequestHeaders(), body);
                }
            } catch (RuntimeException e) {
                reply = error(400, "invalid_request", String.valueOf(e.getMessage()));
            }
            Headers headers = exchange.getResponseHeaders();
            reply.headers.forEach(headers::set);
            if (reply.contentType != null) headers.set("Content-Type", reply.contentType);
            boolean noBody = reply.body == null || reply.body.length == 0;
            exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) exchange.getResponseBody().write(reply.body);
        } catch (IOException e) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    private Reply route(String method, URI uri, Headers headers, byte[] body) {
        String path = uri.getPath();
        requestLog.add(method + " " + path + (path.endsWith("connect/token") ? " grant_type=" + form(body).get("grant_type") : ""));
        if (path.startsWith(LOGIN_PATH)) {
            return routeLogin(method, path.substring(LOGIN_PATH.length()), uri, headers, body);
        }
        if (path.startsWith(API_PATH)) {
            List<String> segments = segments(path.substring(API_PATH.length()));
            if (method.equals("GET") && segments.size() == 2 && segments.get(0).equals("images")) {
                return image(segments.get(1));
            }
            if (!validBearer(headers)) return unauthorized();
            return routeApi(method, segments, body);
        }
        return error(404, "not_found", path);
    }

    // ------------------------------------------------------------------ sign-in server

    private Reply routeLogin(String method, String rest, URI uri, Headers headers, byte[] body) {
        switch (rest) {
            case ".well-known/openid-configuration":
                return method.equals("GET") ? json(200, discovery()) : notAllowed();
            case ".well-known/jwks.json":
                return method.equals("GET") ? json(200, jwks()) : notAllowed();
            case "connect/authorize":
                if (!method.equals("GET")) return notAllowed();
                // The code is issued at once. RFC 6749 has the server authenticate the user and
                // get consent first, which never happens here. An unknown client or unregistered
                // redirect URI makes authorize throw, and handle turns that into a 400 JSON reply
                // rather than a redirect.
                return redirect(authorize(uri.toString()));
            case "connect/token":
                return method.equals("POST") ? token(headers, body) : notAllowed();
            case "connect/userinfo":
                if (!validBearer(headers)) return unauthorized();
                return json(200, user);
            case "connect/endsession":
                if (!method.equals("GET")) return notAllowed();
                return redirect(endSession(uri.toString()));
            default:
                return error(404, "not_found", rest);
        }
    }

    private Map<String, Object> discovery() {
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("issuer", loginUrl());
        doc.put("authorization_endpoint", authorizationEndpoint());
        doc.put("token_endpoint", tokenEndpoint());
        doc.put("userinfo_endpoint", loginUrl() + "connect/userinfo");
        doc.put("end_session_endpoint", endSessionEndpoint());
        doc.put("jwks_uri", loginUrl() + ".well-known/jwks.json");
        doc.put("response_types_supported", List.of("code"));
        doc.put("subject_types_supported", List.of("public"));
        doc.put("id_token_signing_alg_values_supported", List.of("RS256"));
        doc.put("scopes_supported", clientScopes());
        doc.put("grant_types_supported", List.of("authorization_code", "refresh_token"));
        doc.put("token_endpoint_auth_methods_supported", List.of("client_secret_basic"));
        doc.put("code_challenge_methods_supported", List.of("S256"));
        doc.put("claims_supported", new ArrayList<>(user.keySet()));
        return doc;
    }

    private Map<String, Object> jwks() {
        RSAPublicKey key = (RSAPublicKey) tls.keyPair.getPublic();
        Map<String, Object> jwk = new LinkedHashMap<>();
        jwk.put("kty", "RSA");
        jwk.put("use", "sig");
        jwk.put("alg", "RS256");
        jwk.put("kid", KEY_ID);
        jwk.put("n", base64Url(unsigned(key.getModulus())));
        jwk.put("e", base64Url(unsigned(key.getPublicExponent())));
        return Map.of("keys", List.of(jwk));
    }

    private Reply token(Headers headers, byte[] body) {
        String authorization = headers.getFirst("Authorization");
        String authenticatedClient = basicClient(authorization);
        if (authenticatedClient == null) {
            Reply reply = error(401, "invalid_client", "HTTP Basic client authentication failed");
            reply.headers.put("WWW-Authenticate", "Basic realm=\"stand-in\"");
            return reply;
        }
        Map<String, String> form = form(body);
        if (form.containsKey("client_id") && !authenticatedClient.equals(form.get("client_id"))) {
            return error(401, "invalid_client", "client_id does not match the authenticated client");
        }
        String grantType = String.valueOf(form.get("grant_type"));
        switch (grantType) {
            case "authorization_code": {
                CodeGrant grant = codes.remove(String.valueOf(form.get("code")));
                if (grant == null || grant.expiresAt < System.currentTimeMillis()) {
                    return error(400, "invalid_grant", "Unknown, used or expired code");
                }
                if (!grant.redirectUri.equals(form.get("redirect_uri"))) {
                    return error(400, "invalid_grant", "redirect_uri differs from the authorization request");
                }
                String verifier = form.get("code_verifier");
                if (verifier == null || !s256(verifier).equals(grant.codeChallenge)) {
                    return error(400, "invalid_grant", "PKCE verification failed");
                }
                return json(200, tokenResponse(grant.scope, grant.nonce, true), noStore());
            }
            case "refresh_token": {
                // Each refresh token works only once, since remove takes it out of the map. The
                // stored scope held offline_access when that token was issued, so tokenResponse
                // always issues the next refresh token. The optional scope parameter that RFC 6749
                // allows on a refresh request to narrow the grant is ignored here. No ID token
                // comes back, which OpenID Connect permits.
                String scope = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
                if (scope == null) return error(400, "invalid_grant", "Unknown or used refresh token");
                return json(200, tokenResponse(scope, null, false), noStore());
            }
            default:
                return error(400, "unsupported_grant_type", grantType);
        }
    }

    /** The client id if the header carries the client's id and secret as the app sends them. */
    private String basicClient(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = credentials.indexOf(':');
        if (colon < 0) return null;
        String id = decode(credentials.substring(0, colon));
        String secret = decode(credentials.substring(colon + 1));
        // The client's secret is kept the way the app keeps it (see the data file).
        String held = new StringBuilder(secret).reverse().toString();
        return id.equals(clientId()) && held.equals(client.get("clientSecretAsHeld")) ? id : null;
    }

    private Map<String, Object> tokenResponse(String scope, String nonce, boolean withIdToken) {
        long now = System.currentTimeMillis();
        String accessToken = randomToken();
        accessTokens.put(accessToken, now + accessTokenLifetimeSeconds * 1000);
        List<String> scopes = Arrays.asList(scope.trim().split("\\s+"));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("access_token", accessToken);
        response.put("token_type", "Bearer");
        response.put("expires_in", accessTokenLifetimeSeconds);
        response.put("scope", scope);
        if (scopes.contains("offline_access")) {
            String refreshToken = randomToken();
            refreshTokens.put(refreshToken, scope);
            response.put("refresh_token", refreshToken);
        }
        if (withIdToken && scopes.contains("openid")) {
            response.put("id_token", idToken(now / 1000, nonce));
        }
        return response;
    }

    private String idToken(long nowSeconds, String nonce) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("alg", "RS256");
        header.put("typ", "JWT");
        header.put("kid", KEY_ID);
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", loginUrl());
        claims.put("sub", user.get("sub"));
        claims.put("aud", clientId());
        claims.put("iat", nowSeconds);
        claims.put("auth_time", nowSeconds);
        claims.put("exp", nowSeconds + ID_TOKEN_LIFETIME_SECONDS);
        if (nonce != null) claims.put("nonce", nonce);
        claims.put("email", user.get("email"));
        claims.put("name", user.get("name"));
        String signingInput = base64Url(json.toJson(header).getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(json.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signer = Signature.getInstance("SHA256withRSA", "SunRsaSign");
            signer.initSign(tls.keyPair.getPrivate());
            signer.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            return signingInput + "." + base64Url(signer.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean validBearer(Headers headers) {
        String authorization = headers.getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) return false;
        Long expiry = accessTokens.get(authorization.substring(7).trim());
        return expiry != null && expiry > System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ REST API

    private Reply routeApi(String method, List<String> s, byte[] body) {
        if (s.size() >= 2 && s.get(0).equals("household") && s.get(1).equals("appliances")) {
            return appliances(method, s.subList(2, s.size()), body);
        }
        if (s.size() == 2 && s.get(0).equals("household") && s.get(1).equals("notifications")) {
            Map<String, Object> request = object(body);
            String appId = (String) request.get("appId");
            if (appId == null) return error(400, "invalid_request", "appId missing");
            if (method.equals("POST")) {
                String token = (String) request.get("token");
                if (token == null) return error(400, "invalid_request", "token missing");
                notificationTokens.put(appId, token);
                return empty(204);
            }
            if (method.equals("DELETE")) {
                notificationTokens.remove(appId);
                return empty(204);
            }
            return notAllowed();
        }
        if (s.size() >= 4 && s.get(0).equals("user")) {
            String language = s.get(2);
            if (s.size() == 4 && s.get(1).equals("legal") && method.equals("GET")) {
                return json(200, legalDocuments(language, false));
            }
            if (s.size() == 4 && s.get(1).equals("legaltoapprove") && method.equals("GET")) {
                return json(200, legalDocuments(language, true));
            }
            if (s.size() == 6 && s.get(1).equals("legal") && s.get(5).equals("accept") && method.equals("PUT")) {
                for (Map<String, Object> document : legal) {
                    if (document.get("legalDocumentType").equals(s.get(4))) {
                        document.put("acceptedVersion", document.get("version"));
                        return empty(204);
                    }
                }
                return error(404, "not_found", "No legal document of type " + s.get(4));
            }
        }
        return error(404, "not_found", String.join("/", s));
    }

    private Reply appliances(String method, List<String> rest, byte[] body) {
        if (rest.isEmpty()) {
            if (method.equals("GET")) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> appliance : household) list.add(applianceResponse(appliance));
                return json(200, list);
            }
            if (method.equals("POST")) return register(object(body));
            return notAllowed();
        }
        if (rest.size() == 1 && rest.get(0).equals("reorder") && method.equals("PUT")) {
            return reorder(object(body));
        }
        String serial = rest.get(0);
        Map<String, Object> appliance = find(household, serial);
        if (appliance == null) return error(404, "not_found", "Appliance " + serial + " is not in the household");
        List<String> tail = rest.subList(1, rest.size());
        String last = tail.isEmpty() ? "" : tail.get(tail.size() - 1);

        if (tail.size() == 1 && last.equals("remove") && method.equals("DELETE")) {
            household.remove(appliance);
            appliance.put("nickname", null);
            catalog.add(appliance);
            provisionings.values().removeIf(provisioning -> provisioning.serial.equals(serial));
            return empty(204);
        }
        if (tail.size() == 1 && last.equals("zone-information") && method.equals("GET")) {
            return json(200, appliance.get("zones"));
        }
        if (tail.size() == 1 && last.equals("controls") && method.equals("GET")) {
            // A module that is not online reports nothing.
            boolean online = "ONBOARDED".equals(appliance.get("onboardingState"));
            return json(200, online ? appliance.get("controls") : List.of());
        }
        if (tail.size() == 1 && last.equals("nickname") && method.equals("PUT")) {
            Object nickname = object(body).get("nickname");
            if (!(nickname instanceof String)) return error(400, "invalid_request", "nickname missing");
            appliance.put("nickname", nickname);
            return json(200, applianceResponse(appliance));
        }
        if (tail.size() == 2 && tail.get(0).equals("provisioning") && last.equals("process") && method.equals("POST")) {
            if ("NOT_ONBOARDABLE".equals(appliance.get("onboardingState"))) {
                return error(409, "not_onboardable", serial);
            }
            String provisioningId = UUID.randomUUID().toString();
            String shortTermToken = randomToken();
            provisionings.put(provisioningId, new Provisioning(serial, shortTermToken));
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("shortTermToken", shortTermToken);
            response.put("provisioningId", provisioningId);
            return json(200, response);
        }
        if (tail.size() == 2 && last.equals("onboarded") && method.equals("GET")) {
            Provisioning provisioning = provisionings.get(tail.get(0));
            if (provisioning == null || !provisioning.serial.equals(serial)) {
                return error(404, "not_found", "No provisioning " + tail.get(0) + " for " + serial);
            }
            return empty(provisioning.credentialsDelivered ? 204 : 200);
        }
        if (!tail.isEmpty() && method.equals("PUT")) {
            return setControl(appliance, String.join("/", tail), object(body));
        }
        return error(404, "not_found", String.join("/", rest));
    }

    private Reply register(Map<String, Object> request) {
        Object serial = request.get("deviceId");
        if (!(serial instanceof String)) return error(400, "invalid_request", "deviceId missing");
        if (find(household, (String) serial) != null) return error(409, "duplicate", "Already registered: " + serial);
        Map<String, Object> known = find(catalog, (String) serial);
        if (known == null) return error(404, "not_found", "Unknown appliance " + serial);
        if (Boolean.TRUE.equals(known.get("obsolete"))) {
            Map<String, Object> obsolete = new LinkedHashMap<>();
            for (String key : List.of("deviceId", "applianceType", "imageUrl", "applianceName", "onboardingState")) {
                obsolete.put(key, known.get(key));
            }
            obsolete.put("imageUrl", absoluteImageUrl(known.get("imageUrl")));
            return json(426, obsolete);
        }
        catalog.remove(known);
        household.add(known);
        return json(200, applianceResponse(known));
    }

    @SuppressWarnings("unchecked")
    private Reply reorder(Map<String, Object> request) {
        Object devices = request.get("devices");
        if (!(devices instanceof List)) return error(400, "invalid_request", "devices missing");
        List<Map<String, Object>> ordered = new ArrayList<>();
        for (Object serial : new LinkedHashSet<>((List<Object>) devices)) {
            Map<String, Object> appliance = serial instanceof String ? find(household, (String) serial) : null;
            if (appliance == null) return error(400, "invalid_request", "Not in the household: " + serial);
            ordered.add(appliance);
        }
        for (Map<String, Object> appliance : household) {
            if (!ordered.contains(appliance)) ordered.add(appliance);
        }
        household.clear();
        household.addAll(ordered);
        return empty(204);
    }

    @SuppressWarnings("unchecked")
    private Reply setControl(Map<String, Object> appliance, String endpoint, Map<String, Object> request) {
        Map<String, Object> control = null;
        for (Map<String, Object> candidate : (List<Map<String, Object>>) appliance.get("controls")) {
            if (endpoint.equals(candidate.get("endpoint"))) control = candidate;
        }
        if (control == null) return error(404, "not_found", "No control at " + endpoint);
        if (!"ONBOARDED".equals(appliance.get("onboardingState"))) {
            return error(409, "appliance_offline", "The appliance is not onboarded");
        }
        Object kind = request.get("controlRequest");
        if (!control.get("controlType").equals(kind)) {
            return error(400, "invalid_request", "controlRequest " + kind + " does not fit a " + control.get("controlType") + " control");
        }
        switch ((String) kind) {
            case "temperature": {
                Object value = request.get("value");
                if (!(value instanceof Long)) return error(400, "invalid_request", "value missing");
                long target = (Long) value;
                if (target < (Long) control.get("min") || target > (Long) control.get("max")) {
                    return error(400, "out_of_range", "Temperature outside " + control.get("min") + ".." + control.get("max"));
                }
                control.put("target", target);
                return empty(204);
            }
            case "toggle": {
                Object active = request.get("active");
                if (!(active instanceof Boolean)) return error(400, "invalid_request", "active missing");
                control.put("active", active);
                return empty(204);
            }
            case "icemaker": {
                Object mode = request.get("iceMakerMode");
                if (!List.of("OFF", "ON", "MAX_ICE").contains(mode)) return error(400, "invalid_request", "iceMakerMode " + mode);
                if (mode.equals("MAX_ICE") && !Boolean.TRUE.equals(control.get("hasMaxIce"))) {
                    return error(400, "invalid_request", "This ice maker has no MaxIce");
                }
                control.put("currentMode", mode);
                // An alarm shown on the tile (drawer, water tank) stays until it is cleared.
                if (List.of("OFF", "ON", "MAX_ICE").contains(control.get("tileMode"))) control.put("tileMode", mode);
                return empty(204);
            }
            default:
                return error(400, "invalid_request", "controlRequest " + kind);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> legalDocuments(String language, boolean pendingOnly) {
        List<Map<String, Object>> documents = new ArrayList<>();
        for (Map<String, Object> document : legal) {
            if (pendingOnly && !isPending(document)) continue;
            Map<String, Object> texts = (Map<String, Object>) document.get("text");
            Object text = texts.containsKey(language) ? texts.get(language) : texts.get("en");
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("legalDocumentType", document.get("legalDocumentType"));
            response.put("version", document.get("version"));
            response.put("documentText", text);
            documents.add(response);
        }
        return documents;
    }

    private static boolean isPending(Map<String, Object> document) {
        return Boolean.TRUE.equals(document.get("requiresApproval"))
                && !document.get("version").equals(document.get("acceptedVersion"));
    }

    private Map<String, Object> applianceResponse(Map<String, Object> appliance) {
        Map<String, Object> response = new LinkedHashMap<>();
        for (String key : List.of("deviceId", "nickname", "applianceType", "imageUrl", "applianceName",
                "temperatureUnit", "onboardingState", "applianceInformation")) {
            response.put(key, copy(appliance.get(key)));
        }
        response.put("imageUrl", absoluteImageUrl(appliance.get("imageUrl")));
        return response;
    }

    private Object absoluteImageUrl(Object imageUrl) {
        return imageUrl instanceof String && !((String) imageUrl).startsWith("http") ? apiUrl() + imageUrl : imageUrl;
    }

    /** A plain one-colour picture for an appliance image URL (the colour follows the name). */
    private Reply image(String name) {
        if (!name.endsWith(".png")) return error(404, "not_found", name);
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xFF) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ------------------------------------------------------------------ helpers

    private String clientId() {
        return (String) client.get("clientId");
    }

    @SuppressWarnings("unchecked")
    private List<String> redirectUris() {
        return (List<String>) client.get("redirectUris");
    }

    @SuppressWarnings("unchecked")
    private List<String> clientScopes() {
        return (List<String>) client.get("scopes");
    }

    private static Map<String, Object> find(List<Map<String, Object>> appliances, String serial) {
        for (Map<String, Object> appliance : appliances) {
            if (serial.equals(appliance.get("deviceId"))) return appliance;
        }
        return null;
    }

    private Object parse(String text) {
        try {
            return json.fromJson(text);
        } catch (IOException e) {
            throw new IllegalArgumentException("Malformed JSON: " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> object(byte[] body) {
        Object value = body.length == 0 ? null : normalize(parse(new String(body, StandardCharsets.UTF_8)));
        if (!(value instanceof Map)) throw new IllegalArgumentException("A JSON object body is required");
        return (Map<String, Object>) value;
    }

    /** Plain mutable maps and lists, whole numbers as Long (JSON numbers parse as Double). */
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((key, item) -> map.put((String) key, normalize(item)));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(normalize(item));
            return list;
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        }
        return value;
    }

    private static Object copy(Object value) {
        return normalize(value);
    }

    private static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return params;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals < 0) params.put(decode(pair), "");
            else params.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
        }
        return params;
    }

    private static Map<String, String> form(byte[] body) {
        return query(new String(body, StandardCharsets.UTF_8));
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The URI with the given name/value pairs added to its query; null values are left out. */
    private static String withParams(String uri, String... namesAndValues) {
        StringBuilder result = new StringBuilder(uri);
        char separator = uri.contains("?") ? '&' : '?';
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] == null) continue;
            result.append(separator).append(encode(namesAndValues[i])).append('=').append(encode(namesAndValues[i + 1]));
            separator = '&';
        }
        return result.toString();
    }

    private String randomToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return base64Url(bytes);
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return base64Url(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8",
                json.serializeNulls().toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private Reply json(int status, Object value, Map<String, String> headers) {
        Reply reply = json(status, value);
        reply.headers.putAll(headers);
        return reply;
    }

    private static Map<String, String> noStore() {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Cache-Control", "no-store");
        headers.put("Pragma", "no-cache");
        return headers;
    }

    private static Reply empty(int status) {
        return new Reply(status, null, null);
    }

    private static Reply redirect(String location) {
        Reply reply = new Reply(302, null, null);
        reply.headers.put("Location", location);
        return reply;
    }

    private Reply error(int status, String error, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        return json(status, body);
    }

    private Reply unauthorized() {
        Reply reply = error(401, "invalid_token", "A valid access token is required");
        reply.headers.put("WWW-Authenticate", "Bearer error=\"invalid_token\"");
        return reply;
    }

    private Reply notAllowed() {
        return error(405, "method_not_allowed", "Method not allowed");
    }
}
