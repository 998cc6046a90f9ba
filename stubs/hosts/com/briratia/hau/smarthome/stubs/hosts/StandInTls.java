/*
 * STAND-IN (test side, not part of the app): TLS for BackendStandIn. The sign-in library the app
 * uses (AppAuth) opens only https URLs, so the stand-in serves https on 127.0.0.1 with a
 * certificate made here at start, and this JVM is told to trust that certificate (and only it).
 */
package com.briratia.hau.smarthome.stubs.hosts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** A self-signed certificate for 127.0.0.1 and localhost, its key, and the contexts that use them. */
final class StandInTls {

    private static final char[] PASSWORD = "stand-in".toCharArray();

    final KeyPair keyPair;
    final X509Certificate certificate;

    StandInTls() throws GeneralSecurityException {
        // The JDK's own providers by name: the test host may put another provider first.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        certificate = selfSigned(keyPair);
    }

    /*
     * TLS itself comes from the JVM's first provider: under Robolectric that is Conscrypt, beside
     * which the JDK's own TLS classes fail to start (their EC tables ask Conscrypt for curves it
     * lacks), so the JDK's TLS is not asked for by name.
     */

    /** The server side: our key and certificate. */
    SSLContext serverContext() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("stand-in", keyPair.getPrivate(), PASSWORD, new X509Certificate[] {certificate});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        // Where the JDK's TLS is the one in use, its tables start now, before a test host may
        // put Conscrypt first.
        context.createSSLEngine();
        return context;
    }

    /**
     * Makes this JVM's clients trust the certificate: HttpsURLConnection's default socket factory
     * (AppAuth's connections) and the default trust store (javax.net.ssl.trustStore, which the
     * platform trust manager of OkHttp reads when a client is built).
     */
    void trustInThisJvm() throws GeneralSecurityException, IOException {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("stand-in", certificate);

        File file = File.createTempFile("standin-truststore", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }

    // --- a minimal DER writer for one X.509 v3 certificate ---

    private static X509Certificate selfSigned(KeyPair keyPair) throws GeneralSecurityException {
        byte[] algorithm = seq(oid("1.2.840.113549.1.1.11"), new byte[] {0x05, 0x00}); // sha256WithRSAEncryption
        byte[] name = seq(set(seq(oid("2.5.4.3"), tlv(0x0C, "127.0.0.1".getBytes(StandardCharsets.UTF_8)))));
        long now = System.currentTimeMillis();
        byte[] validity = seq(utcTime(new Date(now - 86_400_000L)), utcTime(new Date(now + 365L * 86_400_000L)));
        byte[] altNames = seq(
                tlv(0x87, new byte[] {127, 0, 0, 1}),                          // iPAddress
                tlv(0x82, "localhost".getBytes(StandardCharsets.US_ASCII)));    // dNSName
        byte[] extensions = tlv(0xA3, seq(seq(oid("2.5.29.17"), tlv(0x04, altNames))));
        byte[] tbs = seq(
                tlv(0xA0, integer(BigInteger.valueOf(2))),                      // v3
                integer(new BigInteger(63, new SecureRandom())),
                algorithm, name, validity, name,
                keyPair.getPublic().getEncoded(),
                extensions);

        Signature signer = Signature.getInstance("SHA256withRSA", "SunRsaSign");
        signer.initSign(keyPair.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();
        byte[] bits = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bits, 1, signature.length);

        byte[] der = seq(tbs, algorithm, tlv(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
    }

    private static byte[] tlv(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else if (length < 0x100) {
            out.write(0x81);
            out.write(length);
        } else {
            out.write(0x82);
            out.write(length >> 8);
            out.write(length & 0xFF);
        }
        out.writeBytes(content);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private static byte[] seq(byte[]... parts) {
        return tlv(0x30, concat(parts));
    }

    private static byte[] set(byte[]... parts) {
        return tlv(0x31, concat(parts));
    }

    private static byte[] integer(BigInteger value) {
        return tlv(0x02, value.toByteArray());
    }

    private static byte[] utcTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return tlv(0x17, format.format(date).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] oid(String dotted) {
        String[] parts = dotted.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(Integer.parseInt(parts[0]) * 40 + Integer.parseInt(parts[1]));
        for (int i = 2; i < parts.length; i++) {
            long value = Long.parseLong(parts[i]);
            int groups = 1;
            while ((value >> (7 * groups)) != 0) groups++;
            for (int g = groups - 1; g >= 0; g--) {
                int b = (int) ((value >> (7 * g)) & 0x7F);
                out.write(g == 0 ? b : b | 0x80);
            }
        }
        return tlv(0x06, out.toByteArray());
    }
}
