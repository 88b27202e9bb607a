package com.syberel.mobileapp.syberel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** Shared test steps: the stub API server, the app pointed at it, a signed-in session, and waiting for background work. */
public final class TestSupport {
    private static ApiServer server;
    private static HttpServer emptyErrors;

    private TestSupport() {
    }

    /** Starts the stub server once for the JVM and points the app's own root-URL setting at it. */
    public static ApiServer server() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        pointAppAt(server.rootUrl());
        return server;
    }

    /** Points the app at a server on this machine that answers every call with 503 and no body. */
    public static void serverWithoutBody() throws IOException {
        if (emptyErrors == null) {
            emptyErrors = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            emptyErrors.createContext("/", exchange -> {
                exchange.getRequestBody().readAllBytes();
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            });
            emptyErrors.start();
        }
        pointAppAt("http://127.0.0.1:" + emptyErrors.getAddress().getPort());
    }

    private static void pointAppAt(String rootUrl) {
        context().getSharedPreferences("strRootUrl", Context.MODE_PRIVATE).edit().putString("strRootUrl", rootUrl).commit();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences session() {
        return context().getSharedPreferences(context().getString(R.string.app_prefs_name), Context.MODE_PRIVATE);
    }

    /** Logs the demo user in through the launcher screen, as a person would, and waits for the stored session. */
    public static void signIn() throws Exception {
        server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.userName)).setText("demo");
        ((EditText) activity.findViewById(R.id.password)).setText("demo123");
        activity.findViewById(R.id.loginButton).performClick();
        waitFor(() -> !session().getString("JwtToken", "").isEmpty());
    }

    /** Idles the main looper until the condition holds, as background tasks and their callbacks finish. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
