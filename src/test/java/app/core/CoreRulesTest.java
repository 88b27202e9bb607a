/*
 * Tests how JwtParser reads a session token and how PrefsStore chooses the root URL, with
 * Robolectric supplying the application context and preferences.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Encodes the way a JWT segment is encoded: URL-safe Base64 of the UTF-8 bytes with no '='
     * padding.
     */
    private static String segment(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void jwtParserReadsUrlSafeSegmentsAndNeedsEveryClaim() throws Exception {
        JSONObject claims = new JSONObject().put("usernameID", 42).put("FistName", "Åsa???").put("LastName", "Øre>>>")
                .put("UserRole", "User").put("Status", "Active").put("Email", "asa@example.org").put("SessionId", "s-1");
        String payload = segment(claims.toString());
        // Fails unless the payload contains a character found only in the URL-safe alphabet, so
        // the parse below really exercises URL-safe decoding.
        assertTrue(payload.contains("_") || payload.contains("-"));

        UserInfo user = JwtParser.parseSession(segment("{\"alg\":\"HS256\"}") + "." + payload + ".sig");
        // The non-ASCII names come back intact, so the payload is decoded as UTF-8.
        assertEquals(42, user.getUserId());
        assertEquals("Åsa???", user.getFirstName());
        assertEquals("Øre>>>", user.getLastName());
        assertEquals("User", user.getRole());
        assertEquals("asa@example.org", user.getEmail());

        // With SessionId removed, parsing throws JSONException, even though the test reads no
        // session id back.
        claims.remove("SessionId");
        try {
            JwtParser.parseSession(segment("{}") + "." + segment(claims.toString()) + ".sig");
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void rootUrlIsResourceUnlessSavedOverrideTrimmed() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore store = new PrefsStore(context);
        // With nothing saved, the root comes from the resource default.
        assertEquals("https://www.syberel.com/MobileApi/", store.getRootUrl());

        context.getSharedPreferences("strRootUrl", Context.MODE_PRIVATE).edit().putString("strRootUrl", "  http://127.0.0.1:9  ").commit();
        // A saved override is trimmed and gets the MobileApi path appended. The same store sees
        // the change, so the override is read again on each call.
        assertEquals("http://127.0.0.1:9/MobileApi/", store.getRootUrl());
    }
}
