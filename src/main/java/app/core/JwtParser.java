/*
 * Reads the user claims from the middle segment of a dot-separated, URL-safe Base64 token into a
 * UserInfo, logging the decoded header at debug level.
 */
package app.core;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.UserInfo;

public abstract class JwtParser {
    public static UserInfo parseSession(String token) throws JSONException {
        try {
            // split takes a regex, so the dot is escaped; a token with fewer than two segments
            // makes parts[1] throw ArrayIndexOutOfBoundsException.
            String[] parts = token.split("\\.");

            Log.d("JWT_DECODED", "Header: " + decodeSegment(parts[0]));
            String payloadJson = decodeSegment(parts[1]);

            JSONObject payload = new JSONObject(payloadJson);
            UserInfo userInfo = new UserInfo();
            // Each getInt or getString throws JSONException when its key is missing, and that
            // propagates to the caller instead of returning a partly filled UserInfo.
            int n = payload.getInt("usernameID");
            userInfo.setUserId(n);
            userInfo.setFirstName(payload.getString("FistName"));
            userInfo.setLastName(payload.getString("LastName"));
            userInfo.setRole(payload.getString("UserRole"));

            String status = payload.getString("Status");
            userInfo.setProductKey(status);
            userInfo.setEmail(payload.getString("Email"));
            userInfo.setSessionId(payload.getString("SessionId"));
            return userInfo;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private static String decodeSegment(String segment) throws UnsupportedEncodingException {
        byte[] bytes = Base64.decode(segment, Base64.URL_SAFE);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
