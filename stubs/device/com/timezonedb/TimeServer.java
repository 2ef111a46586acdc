// Stand-in for the timezonedb time service (https://vip.timezonedb.com/v2.1/get-time-zone), which
// AndroidLauncher.getAdsManager asks for the daily reward's clock. A local HTTPS server on port 443
// answers the get-time-zone request with the current time as pretty-printed JSON, one field a
// line, as the launcher's line parser needs. The test JVM reaches it through
// -Djdk.net.hosts.file=../stubs/timeserver/hosts and trusts its certificate through
// -Djavax.net.ssl.trustStore=../stubs/timeserver/timeserver.p12 (password changeit), which is
// also the server's key store.
package com.timezonedb;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TimeServer {
    /**
     * Kept in system properties (the running server under STARTED), not statics: each Robolectric
     * sandbox loads this class anew, but one server holds the port for the whole JVM.
     */
    private static final String STARTED = "timeserver.started", SHIFT = "timeserver.shift";

    private TimeServer() {
    }

    /** Starts the server once per JVM and sets its clock to the present. */
    public static synchronized void start() throws Exception {
        System.setProperty(SHIFT, "0");
        if (System.getProperties().get(STARTED) != null) return;
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/v2.1/get-time-zone", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String zone = query != null && query.contains("zone=") ? query.substring(query.lastIndexOf("zone=") + 5) : "UTC";
            ZonedDateTime now = Instant.ofEpochSecond(now()).atZone(ZoneId.of(zone));
            int offset = now.getOffset().getTotalSeconds();
            // As timezonedb: the timestamp is the zone's local time in seconds.
            byte[] body = ("{\n"
                    + "    \"status\": \"OK\",\n"
                    + "    \"message\": \"\",\n"
                    + "    \"zoneName\": \"" + zone + "\",\n"
                    + "    \"gmtOffset\": " + offset + ",\n"
                    + "    \"timestamp\": " + (now.toEpochSecond() + offset) + ",\n"
                    + "    \"formatted\": \"" + now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "\"\n"
                    + "}\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.getProperties().put(STARTED, server);
    }

    /** Stops the server: the time service does not answer until the next start(). */
    public static synchronized void stop() {
        HttpsServer server = (HttpsServer) System.getProperties().remove(STARTED);
        if (server != null) server.stop(0);
    }

    /** Moves the server's clock forward: the time that passes for the daily reward. */
    public static void advance(long seconds) {
        System.setProperty(SHIFT, String.valueOf(Long.parseLong(System.getProperty(SHIFT, "0")) + seconds));
    }

    /** The server's time (UTC seconds). */
    public static long now() {
        return System.currentTimeMillis() / 1000 + Long.parseLong(System.getProperty(SHIFT, "0"));
    }
}
