/*
 * Drives LoginActivity under Robolectric against servers set up by TestSupport. Each test types
 * credentials and clicks buttons, then checks the started activity, the stored session preferences
 * and the error dialogs. The login finishes asynchronously, so each check after a login click
 * first waits for its result.
 */
package com.syberel.mobileapp.syberel;

import static com.syberel.mobileapp.syberel.TestSupport.server;
import static com.syberel.mobileapp.syberel.TestSupport.session;
import static com.syberel.mobileapp.syberel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.JwtParser;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Sets up the normal test server before typing and clicking.
     */
    private LoginActivity logIn(String user, String password) throws Exception {
        server();
        return typeAndLogIn(user, password);
    }

    private LoginActivity typeAndLogIn(String user, String password) {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.userName)).setText(user);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // Starts the LoginTask with the values just typed.
        activity.findViewById(R.id.loginButton).performClick();
        return activity;
    }

    @Test
    public void signUpButtonOpensSignupActivity() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.signupButton).performClick();
        // The sign-up button only starts SignupActivity, so this test needs no server.
        assertEquals(SignupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightPasswordStoresSessionAndOpensMainWithUserInDrawer() throws Exception {
        LoginActivity activity = logIn("demo", "demo123");
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The session keeps the user's details and token but not the password.
        assertEquals("demo", session().getString("UserName", ""));
        assertEquals("Student", session().getString("Role", ""));
        assertEquals("Demo User", session().getString("DisplayName", ""));
        assertEquals("demo@example.com", session().getString("UserEmailID", ""));
        assertEquals(1, session().getInt("usernameID", 0));
        // The stored token parses back to user id 1, the same value as the usernameID entry.
        assertEquals(1, JwtParser.parseSession(session().getString("JwtToken", "")).getUserId());
        assertTrue(session().contains("ProductDetails"));
        assertFalse(session().contains("Password"));

        // Starting MainActivity with the same intent shows a drawer header filled from the stored
        // session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Demo User", ((TextView) main.findViewById(R.id.DisplayName)).getText().toString());
        assertEquals("demo@example.com", ((TextView) main.findViewById(R.id.emailAddress)).getText().toString());
    }

    @Test
    public void refusedLoginShowsServerMessageAndStoresNothing() throws Exception {
        // An empty password must be refused the same way as a wrong one.
        for (String password : new String[] {"wrong", ""}) {
            LoginActivity activity = logIn("demo", password);
            // A ProgressDialog is itself an AlertDialog, so the wait skips the loading dialog
            // until the error dialog appears.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Log in Error", shadowOf(dialog).getTitle().toString());
            assertEquals("Invalid user name or password", shadowOf(dialog).getMessage().toString());
            // A refused login stores no token and starts no activity.
            assertFalse(session().contains("JwtToken"));
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            // Clears the recorded dialogs, so the wait for the next password does not find this
            // one.
            ShadowAlertDialog.reset();
        }
    }

    @Test
    public void serverErrorWithoutBodyShowsUnreachableMessage() throws Exception {
        // Uses TestSupport's server that answers with an error and no body, instead of the normal
        // server that logIn sets up.
        TestSupport.serverWithoutBody();
        LoginActivity activity = typeAndLogIn("demo", "demo123");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Log in Error", shadowOf(dialog).getTitle().toString());
        // With no server message to show, the dialog falls back to the unreachable-server text
        // from resources.
        assertEquals(activity.getString(R.string.msg_server_unreachable), shadowOf(dialog).getMessage().toString());
    }
}
