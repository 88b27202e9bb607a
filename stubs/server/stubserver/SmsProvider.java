// Stand-in for the msg91 SMS-code service (https://api.msg91.com/api/v5/otp): codes are printed here instead of texted.
package stubserver;

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SmsProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static SmsProvider running;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private HttpsServer server;

    public static synchronized SmsProvider start() throws Exception {
        if (running != null) {
            return running;
        }
        String pass = UUID.randomUUID().toString();
        File file = File.createTempFile("sms", ".p12");
        file.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "sms", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=api.msg91.com",
                "-ext", "san=dns:api.msg91.com", "-keystore", file.getPath(), "-storepass", pass, "-keypass", pass)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, pass.toCharArray());
        }
        file.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass.toCharArray());
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("sms", keys.getCertificate("sms"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        // Unlike calling the hosted service, starting this replaces the JVM-wide default socket
        // factory, so every later HttpsURLConnection trusts only this generated certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());

        SmsProvider sms = new SmsProvider();
        sms.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        sms.server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        sms.server.createContext("/api/v5/otp", sms::handle);
        sms.server.start();
        return running = sms;
    }

    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public void stop() {
        synchronized (SmsProvider.class) {
            server.stop(0);
            running = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        String mobile = query.getOrDefault("mobile", ""), path = ex.getRequestURI().getPath(), out;
        if (query.getOrDefault("authkey", "").isEmpty()) {
            out = reply("error", "message", "Authentication failure");
        } else if (!mobile.matches("\\d{8,15}")) {
            out = reply("error", "message", "Mobile no. missing or not valid");
        } else if (path.endsWith("/verify")) {
            boolean match = query.getOrDefault("otp", "").equals(codes.get(mobile));
            if (match) {
                codes.remove(mobile);
            }
            out = match ? reply("success", "message", "OTP verified success") : reply("error", "message", "OTP not match");
        } else if (path.endsWith("/retry") && !codes.containsKey(mobile)) {
            out = reply("error", "message", "No OTP request found to retry");
        } else {
            String code = path.endsWith("/retry") ? codes.get(mobile) : String.format("%06d", RANDOM.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            out = reply("success", "request_id", UUID.randomUUID().toString().replace("-", ""));
        }
        byte[] bytes = out.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String reply(String type, String key, String value) {
        return "{\"type\":\"" + type + "\",\"" + key + "\":\"" + value + "\"}";
    }
}
