/*
 * Tests three library pieces in isolation under Robolectric. The custom-tabs service proxy is
 * tested by sending calls through it to a recording binder. The custom-tabs callback stub is
 * tested by feeding hand-built parcels to its onTransact. AnalyticsTracker is tested against a
 * fake analytics client with a cap. Each test builds its own fakes, so the tests share no state.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsException;
import app.analytics.AnalyticsTracker;
import app.connector.AnalyticsClient;
import app.connector.AnalyticsClient.ConditionalUserProperty;
import support.customtabs.ICustomTabsCallback;
import support.customtabs.ICustomTabsService;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /** A custom-tabs service that records what each transaction carried. */
    static class RecordingBinder extends Binder {
        final List<String> seen = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Fails the transaction unless the proxy wrote the service descriptor first.
            data.enforceInterface(ICustomTabsService.DESCRIPTOR);
            // Code 2 carries only a long, so warmup(7L) is recorded as "2:7". Every other code
            // starts with the session callback binder, which is recorded as true when present.
            String arg = code == 2 ? String.valueOf(data.readLong()) : String.valueOf(data.readStrongBinder() != null);
            if (code == 4) {
                // Skips the presence marker that the proxy writes ahead of a parcelable, so that
                // the Uri is read from the right position.
                data.readInt();
                arg += " " + Uri.CREATOR.createFromParcel(data);
            }
            seen.add(code + ":" + arg);
            reply.writeNoException();
            // A reply of 1 makes the proxy method return true. Code 6, which updateVisuals uses in
            // this test, replies 0, so that call returns false.
            reply.writeInt(code == 6 ? 0 : 1);
            return true;
        }
    }

    /**
     * Records each one-way callback as a short string. extraCallbackWithResult records nothing and
     * instead returns a bundle that echoes the callback name, so its reply can be checked.
     */
    static class Callback extends ICustomTabsCallback.CallbackStub {
        final List<String> calls = new ArrayList<>();
        public void onNavigationEvent(int navigationEvent, Bundle extras) { calls.add("nav " + navigationEvent); }
        public void onPostMessage(String message, Bundle extras) { calls.add("post " + message); }
        public void onMessageChannelReady(Bundle extras) { calls.add("ready"); }
        public void extraCallback(String callbackName, Bundle args) { calls.add("extra " + callbackName); }
        public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
            Bundle result = new Bundle();
            result.putString("answer", callbackName);
            return result;
        }
        public void onActivityResized(int height, int width, Bundle extras) { calls.add("resized " + height + "x" + width); }
        public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
            calls.add("relation " + relation + " " + origin + " " + result);
        }
    }

    @Test
    public void customTabsProxySendsEachCallWithTokenAndArguments() throws Exception {
        RecordingBinder remote = new RecordingBinder();
        ICustomTabsService service = ICustomTabsService.ServiceStub.asInterface(remote);
        Callback callback = new Callback();

        // Each boolean result comes from the binder's reply int: codes 2, 3 and 4 answer 1, and
        // code 6 answers 0.
        assertTrue(service.warmup(7L));
        assertTrue(service.newSession(callback));
        assertTrue(service.mayLaunchUrl(callback, Uri.parse("https://example.org/a"), null, null));
        assertFalse(service.updateVisuals(callback, new Bundle()));
        // The order and content of the entries show which code each proxy method sent and which
        // arguments it wrote.
        assertEquals(Arrays.asList("2:7", "3:true", "4:true https://example.org/a", "6:true"), remote.seen);
        // asInterface passes null through rather than wrapping it in a proxy.
        assertNull(ICustomTabsService.ServiceStub.asInterface(null));
    }

    /**
     * Builds a request the way a remote caller would: the descriptor, then each Integer as an int
     * and anything else as a string, with the parcel rewound to its start. It asserts that the
     * stub handled the code and rewinds the reply for reading.
     */
    private static Parcel call(Callback callback, int code, Parcel reply, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ICustomTabsCallback.DESCRIPTOR);
        for (Object arg : args) {
            if (arg instanceof Integer) data.writeInt((Integer) arg);
            else data.writeString((String) arg);
        }
        data.setDataPosition(0);
        assertTrue(callback.onTransact(code, data, reply, 0));
        reply.setDataPosition(0);
        return reply;
    }

    @Test
    public void callbackStubDispatchesCodesAndAnswersOnlyThoseThatReply() throws Exception {
        Callback callback = new Callback();
        // The trailing 0 in each call marks the Bundle argument as absent, so the stub passes null
        // extras to the callback.
        call(callback, 2, Parcel.obtain(), 5, 0);
        call(callback, 3, Parcel.obtain(), "hello", 0);
        Parcel ready = call(callback, 4, Parcel.obtain(), 0);
        call(callback, 5, Parcel.obtain(), "note", 0);
        // Code 8 takes the height and then the width, which gives "resized 300x200".
        call(callback, 8, Parcel.obtain(), 300, 200, 0);
        assertEquals(Arrays.asList("nav 5", "extra hello", "ready", "post note", "resized 300x200"), callback.calls);

        // Code 4 wrote a reply, so reading its exception header succeeds.
        ready.readException();
        Parcel result = call(callback, 7, Parcel.obtain(), "cb", 0);
        // Code 7 replies with no exception, then a 1 marking a non-null Bundle, then the Bundle
        // itself, whose answer echoes "cb".
        result.readException();
        assertEquals(1, result.readInt());
        assertEquals("cb", Bundle.CREATOR.createFromParcel(result).getString("answer"));

        Parcel empty = call(callback, 2, Parcel.obtain(), 1, 0);
        // Code 2 writes nothing back, so its reply parcel stays empty.
        assertEquals(0, empty.dataSize());

        Parcel query = Parcel.obtain();
        // This transaction code needs no interface token. The stub answers it by writing its
        // descriptor into the reply.
        assertTrue(callback.onTransact(1598968902, Parcel.obtain(), query, 0));
        query.setDataPosition(0);
        assertEquals(ICustomTabsCallback.DESCRIPTOR, query.readString());
        // An unknown code with a valid token is not handled, so onTransact returns false.
        assertFalse(callback.onTransact(99, interfaceToken(), Parcel.obtain(), 0));
    }

    private static Parcel interfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ICustomTabsCallback.DESCRIPTOR);
        data.setDataPosition(0);
        return data;
    }

    /** A small analytics client of the test's own, with a cap. */
    static class FakeClient implements AnalyticsClient {
        final List<ConditionalUserProperty> properties = new ArrayList<>();
        final List<String> cleared = new ArrayList<>();
        final int cap;

        FakeClient(int cap) { this.cap = cap; }

        public void setConditionalUserProperty(ConditionalUserProperty property) { properties.add(property); }
        /**
         * Ignores the origin and prefix and returns a copy, so later clears do not change a list
         * that was already handed out.
         */
        public List getConditionalUserProperties(String origin, String namePrefix) { return new ArrayList<>(properties); }
        public int getMaxUserProperties(String origin) { return cap; }
        public void clearConditionalUserProperty(String name, String eventName, Bundle params) {
            cleared.add(name);
            // Removes by name, so every stored property with that name is removed.
            properties.removeIf(p -> p.name.equals(name));
        }
    }

    @Test
    public void logEventSetsPropertyWithoutTriggerEvent() throws Exception {
        FakeClient client = new FakeClient(25);
        // The event is built with trigger event level_up, yet the test expects the stored property
        // to have none.
        new AnalyticsTracker(null, () -> client, "app-1").logEvent(new AnalyticsEvent("level", 3, "level_up"));

        ConditionalUserProperty property = client.properties.get(0);
        assertEquals("app-1", property.origin);
        assertEquals("level", property.name);
        assertEquals(3, property.value);
        assertNull(property.triggerEventName);
    }

    @Test
    public void logEventEvictsOldestOnceCapIsReached() throws Exception {
        // With a cap of 2, the third and fourth events each clear the oldest property first: c
        // clears a and d clears b, which leaves c and then d.
        FakeClient client = new FakeClient(2);
        AnalyticsTracker tracker = new AnalyticsTracker(null, () -> client, "app-1");
        for (String name : new String[] {"a", "b", "c", "d"}) {
            tracker.logEvent(new AnalyticsEvent(name, 1, null));
        }
        assertEquals(Arrays.asList("a", "b"), client.cleared);
        assertEquals("c", client.properties.get(0).name);
        assertEquals("d", client.properties.get(1).name);
    }

    @Test
    public void logEventRejectsMissingClientAndInvalidEvent() {
        FakeClient client = new FakeClient(2);
        // The first tracker's provider yields no client and the second has one. Both must throw
        // for an event with an empty name.
        for (AnalyticsTracker tracker : new AnalyticsTracker[] {
                new AnalyticsTracker(null, () -> null, "app-1"), new AnalyticsTracker(null, () -> client, "app-1")}) {
            try {
                tracker.logEvent(new AnalyticsEvent("", 1, null));
                fail();
            } catch (AnalyticsException expected) {
            }
        }
        // Neither tracker reached the client's setter.
        assertTrue(client.properties.isEmpty());
    }
}
