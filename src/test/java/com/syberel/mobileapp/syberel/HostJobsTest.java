/*
 * Runs the app's background entry points under Robolectric: message and token handling in the
 * Firebase messaging service, logging in the install-referrer receiver, and the binder call behind
 * the telemetry API. Results are read back from Robolectric shadows, preferences and logs rather
 * than from the screen.
 */
package com.syberel.mobileapp.syberel;

import static com.syberel.mobileapp.syberel.TestSupport.context;
import static com.syberel.mobileapp.syberel.TestSupport.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.core.PrefsStore;
import app.telemetry.ClientTelemetryApi;

@RunWith(RobolectricTestRunner.class)
public class HostJobsTest {

    /**
     * Returns every notification posted so far in this test, not only the ones from this message,
     * because the shadow manager keeps them until the test ends.
     */
    private List<Notification> receive(RemoteMessage message) {
        // Builds a fresh service for each message, so no service instance is shared between calls.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message);
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void rootUrlMessageBecomesTheApiRoot() {
        // The second and third arguments act as the notification title and body. This title makes
        // the body the new API host.
        receive(new RemoteMessage("sender", "SyberelMobileApp", "http://127.0.0.1:8181"));
        // The host gains the MobileApi path, as in the PrefsStore test.
        assertEquals("http://127.0.0.1:8181/MobileApi/", new PrefsStore(context()).getRootUrl());
    }

    @Test
    public void appRateMessageOpensMainWithAppRate() {
        // A plain message comes first, so the App Rate notification has to be told apart from
        // another one in the list.
        receive(new RemoteMessage("sender", "News", "Markets are open"));
        Intent opens = null, plain = null;
        for (Notification posted : receive(new RemoteMessage("sender", "App Rate", "Rate us"))) {
            Intent saved = shadowOf(posted.contentIntent).getSavedIntent();
            // Picks out the notification whose text is the App Rate body; the other one is the
            // earlier plain notification.
            if ("Rate us".equals(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())) opens = saved;
            else plain = saved;
        }
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("AppRate", opens.getStringExtra("Notification_ID"));
        // Only the App Rate notification carries Notification_ID.
        assertNull(plain.getStringExtra("Notification_ID"));
    }

    @Test
    public void otherMessagePostsPlainNotificationAndNoNotificationPartPostsNothing() {
        // A message with no title and no body posts nothing, which keeps the next call's get(0)
        // pointing at the News notification.
        assertTrue(receive(new RemoteMessage("sender", null, null)).isEmpty());
        Notification plain = receive(new RemoteMessage("sender", "News", "Markets are open")).get(0);
        assertEquals("Markets are open", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(plain.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertNull(opens.getStringExtra("Notification_ID"));
        // A notification with a body and no title is posted too.
        assertTrue(receive(new RemoteMessage("sender", null, "Body only")).stream()
                .anyMatch(n -> "Body only".equals(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())));
    }

    @Test
    public void newTokenIsStoredAsTheDeviceId() {
        // A refreshed token is stored under prefs_deviceid, the same key that SignupActivity reads
        // for FCM_Token.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
        assertEquals("token-1", session().getString(context().getString(R.string.prefs_deviceid), ""));
    }

    @Test
    public void installReferrerIsLoggedAndHandedOn() {
        ReferrerReceiver receiver = new ReferrerReceiver();
        receiver.onReceive(context(), new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=ads&utm_term=stocks"));
        // A different action that carries a referrer must be ignored.
        receiver.onReceive(context(), new Intent("other").putExtra("referrer", "utm_term=ignored"));
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.tag + ":" + item.msg);
        }
        // The referrer receiver logs the raw referrer with RR appended, then the utm_term value on
        // its own. The analytics receiver logs the action and the referrer.
        assertTrue(logged.contains("ReferrerReceiver:utm_source=ads&utm_term=stocksRR"));
        assertTrue(logged.contains("ReferrerReceiver:stocks"));
        assertTrue(logged.contains("AnalyticsReceiver:com.android.vending.INSTALL_REFERRER utm_source=ads&utm_term=stocks"));
        // Nothing from the second intent reaches the log.
        assertTrue(logged.stream().noneMatch(line -> line.contains("ignored")));
    }

    @Test
    public void telemetryLogSendsTransactionOneWithTheData() {
        List<String> seen = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Rejects the call unless the proxy wrote the telemetry service descriptor first.
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                // Skips the presence marker ahead of the TelemetryData parcel, then reads that
                // parcel's int and string fields.
                data.readInt();
                seen.add(code + ":" + data.readInt() + ":" + data.readString());
                return true;
            }
        };
        Application application = (Application) context();
        // Makes a bindService call to that component connect to the fake binder.
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "Telemetry"), service);
        ClientTelemetryApi api = new ClientTelemetryApi(application, new TelemetryLoggingOptions());
        // Delivers the pending service connection, so the bound client holds the binder before log
        // runs.
        shadowOf(Looper.getMainLooper()).idle();

        // TelemetryData(7, "login") should reach the service as transaction 1 carrying 7 and
        // "login", which is recorded as "1:7:login".
        Task task = api.log(new TelemetryData(7, "login"));
        assertTrue(task.isSuccessful());
        assertEquals(List.of("1:7:login"), seen);
    }
}
