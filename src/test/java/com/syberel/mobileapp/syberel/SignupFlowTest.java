package com.syberel.mobileapp.syberel;

import static com.syberel.mobileapp.syberel.TestSupport.context;
import static com.syberel.mobileapp.syberel.TestSupport.server;
import static com.syberel.mobileapp.syberel.TestSupport.session;
import static com.syberel.mobileapp.syberel.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.ui.auth.AuthSignInActivity;
import com.google.firebase.auth.PhoneAuthProvider;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SmsProvider;

@RunWith(RobolectricTestRunner.class)
public class SignupFlowTest {
    /**
     * Starts at a point chosen by the clock in the range 7000000000 to 7998999999, and fresh()
     * then hands out consecutive numbers, so numbers within one run never repeat.
     */
    private static long nextMobile = 7000000000L + System.currentTimeMillis() % 999000000L;
    /**
     * Set only by tests that need SMS codes, and stopped after each test.
     */
    private SmsProvider sms;

    private static String fresh() {
        return String.valueOf(nextMobile++);
    }

    @After
    public void stopSms() {
        if (sms != null) {
            sms.stop();
        }
    }

    /**
     * The extras every verification screen receives; the same intent also serves as the expected
     * set in assertDetails. The mobile number appears with a +91 prefix as PhoneNumber and bare as
     * MobileNo.
     */
    private static Intent details(Class<?> screen, String mobile, String duplicate) {
        return new Intent(context(), screen).putExtra("FullName", "Nina Patel").putExtra("Ccode", "91")
                .putExtra("PhoneNumber", "+91" + mobile).putExtra("MobileNo", mobile)
                .putExtra("Email", "nina@example.com").putExtra("IsDuplicatMobileNoMessage", duplicate)
                .putExtra("FCM_Token", "device-1");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        server();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private VerifyMSGActivity msgScreen(String mobile, String duplicate) throws Exception {
        sms = SmsProvider.start();
        // READ_SMS is granted before the screen opens, so it sends a code at once without asking;
        // the provider keys its codes by the country code without the plus sign.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        VerifyMSGActivity screen = open(VerifyMSGActivity.class, details(VerifyMSGActivity.class, mobile, duplicate));
        waitFor(() -> sms.lastCode("91" + mobile) != null);
        return screen;
    }

    private Activity enterSentCode(boolean msg, String mobile, String duplicate) throws Exception {
        if (msg) {
            VerifyMSGActivity screen = msgScreen(mobile, duplicate);
            type(screen, R.id.verificationCodeTextBox, sms.lastCode("91" + mobile), R.id.verifyBtn);
            return screen;
        }
        VerifyPhoneActivity screen = open(VerifyPhoneActivity.class, details(VerifyPhoneActivity.class, mobile, duplicate));
        type(screen, R.id.code, PhoneAuthProvider.lastCodeFor("+91" + mobile), R.id.submit);
        return screen;
    }

    private static void type(Activity screen, int field, String text, int button) {
        ((TextView) screen.findViewById(field)).setText(text);
        screen.findViewById(button).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity screen) throws Exception {
        // Starting the next screen happens only after a background request, so this polls rather
        // than reading at once.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Only the keys present in expected are compared, and all as strings; extra keys in actual are
     * ignored.
     */
    private static void assertDetails(Intent expected, Intent actual) {
        for (String key : expected.getExtras().keySet()) {
            assertEquals(key, expected.getStringExtra(key), actual.getStringExtra(key));
        }
    }

    private static long logged(String start) {
        // Counts the VerifyMSGActivity log lines that start with the given text, which shows
        // whether a request was made and how often.
        return ShadowLog.getLogsForTag("VerifyMSGActivity").stream().filter(l -> l.msg.startsWith(start)).count();
    }

    // Sign-up tasks run one after another: a marker queued behind the screen's task ends after it.
    private static void settle(Activity screen) throws Exception {
        // Waiting for the please-wait text ensures the screen has already queued its task before
        // the marker is queued behind it.
        if (screen instanceof VerifyMSGActivity) {
            waitFor(() -> text(screen, R.id.errorTxt).equals(screen.getString(R.string.loggin_in_please_wait)));
        }
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
        // The idle runs the main-thread callbacks that the finished task posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void googleSignIn(Activity screen, int button, String name, String email) {
        // Drains every pending started intent, such as the permission request, so the next one
        // read is the sign-in intent.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drops the SMS permission request
        }
        screen.findViewById(button).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertOpens(AuthSignInActivity.class, intent);
        AuthSignInActivity google = Robolectric.buildActivity(AuthSignInActivity.class, intent).setup().get();
        // The sign-in screen's form holds the name field, the email field and the submit button as
        // children 0, 1 and 2.
        ViewGroup form = (ViewGroup) ((ViewGroup) google.findViewById(android.R.id.content)).getChildAt(0);
        if (name == null) {
            google.onBackPressed();
        } else {
            ((TextView) form.getChildAt(0)).setText(name);
            ((TextView) form.getChildAt(1)).setText(email);
            form.getChildAt(2).performClick();
        }
        // Hands the sign-in result to the waiting screen as if it came back through
        // onActivityResult.
        shadowOf(screen).receiveResult(intent, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
    }

    @Test
    public void signupFormOpensPhoneVerificationWithItsDetails() {
        // The expected FCM_Token extra, device-1, comes from this stored device id.
        session().edit().putString(context().getString(R.string.prefs_deviceid), "device-1").commit();
        SignupActivity form = Robolectric.buildActivity(SignupActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.fullName)).setText("Nina Patel");
        ((TextView) form.findViewById(R.id.countryCode)).setText("+91");
        ((TextView) form.findViewById(R.id.email)).setText("nina@example.com");
        // The country code is typed as +91, yet the expected Ccode extra is 91, so the form must
        // drop the plus sign.
        type(form, R.id.mobileNo, "9000000001", R.id.signupButton);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertOpens(VerifyPhoneActivity.class, next);
        assertDetails(details(VerifyPhoneActivity.class, "9000000001", ""), next);
    }

    @Test
    public void rightPhoneCodeMakesAccountAndWelcomeLeadsToMain() throws Exception {
        String mobile = fresh();
        Intent welcome = started(enterSentCode(false, mobile, ""));
        assertOpens(WellcomeActivity.class, welcome);
        assertEquals("Welcome, Nina Patel!", welcome.getStringExtra("SingUpHTML"));
        assertEquals(mobile, session().getString("UserName", ""));
        assertEquals("Nina Patel", session().getString("DisplayName", ""));
        assertFalse(session().contains("Password"));

        WellcomeActivity screen = Robolectric.buildActivity(WellcomeActivity.class, welcome).setup().get();
        assertEquals("Welcome, Nina Patel!", text(screen, R.id.HtmlText));
        screen.findViewById(R.id.continueButton).performClick();
        assertOpens(MainActivity.class, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void badPhoneCodesAreRefusedAndResendCountsDown() throws Exception {
        String mobile = fresh();
        VerifyPhoneActivity screen = open(VerifyPhoneActivity.class, details(VerifyPhoneActivity.class, mobile, ""));
        assertTrue(text(screen, R.id.resendtextView).startsWith("Please Wait for ( "));
        // A five-digit code is refused on the field itself before any check against the sent code.
        type(screen, R.id.code, "12345", R.id.submit);
        assertEquals("Enter valid code", ((TextView) screen.findViewById(R.id.code)).getError().toString());
        // Picks a six-digit code that is sure to differ from the one really sent: 222222 if that
        // code is 111111, otherwise 111111.
        type(screen, R.id.code, PhoneAuthProvider.lastCodeFor("+91" + mobile).equals("111111") ? "222222" : "111111", R.id.submit);
        assertEquals("Invalid code entered...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.submit).getVisibility());
        // Idling 31 seconds runs the resend countdown past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Please try after some time or Verify and Login with Gmail  ", text(screen, R.id.resendtextView));
    }

    @Test
    public void unverifiableNumberMovesToSmsVerificationWithAllDetails() throws Exception {
        String mobile = fresh();
        VerifyPhoneActivity screen = open(VerifyPhoneActivity.class,
                details(VerifyPhoneActivity.class, mobile, "registered").putExtra("PhoneNumber", "0" + mobile));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertOpens(VerifyMSGActivity.class, next);
        assertDetails(details(VerifyMSGActivity.class, mobile, "registered"), next);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void smsCodeVerifiesAndMakesAccount() throws Exception {
        String mobile = fresh();
        VerifyMSGActivity screen = msgScreen(mobile, "");
        assertEquals("91" + mobile, text(screen, R.id.verificationPhoneNumberText));
        type(screen, R.id.verificationCodeTextBox, "", R.id.verifyBtn);
        // Submitting an empty code makes no verify request, so no log line for it appears.
        assertEquals(0, logged("https://api.msg91.com/api/v5/otp/verify"));
        type(screen, R.id.verificationCodeTextBox, sms.lastCode("91" + mobile), R.id.verifyBtn);
        assertOpens(WellcomeActivity.class, started(screen));
        assertEquals(mobile, session().getString("UserName", ""));
        assertFalse(session().contains("Password"));
    }

    @Test
    public void smsScreenAsksPermissionResendsRefusesWrongCodeAndGoesBack() throws Exception {
        String mobile = fresh();
        sms = SmsProvider.start();
        VerifyMSGActivity screen = open(VerifyMSGActivity.class, details(VerifyMSGActivity.class, mobile, ""));
        // Without the permission the screen asks for READ_SMS and sends no code until the result
        // comes back.
        assertEquals(Manifest.permission.READ_SMS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(sms.lastCode("91" + mobile));
        screen.onRequestPermissionsResult(0, new String[] {Manifest.permission.READ_SMS}, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> sms.lastCode("91" + mobile) != null);

        TextView resend = screen.findViewById(R.id.text_resend);
        assertFalse(resend.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Resend via call", resend.getText().toString());
        resend.performClick();
        // The resend makes a second Initialized! log line.
        waitFor(() -> logged("Initialized!") == 2);

        type(screen, R.id.verificationCodeTextBox, sms.lastCode("91" + mobile).equals("111111") ? "222222" : "111111", R.id.verifyBtn);
        waitFor(() -> text(screen, R.id.errorTxt).equals(screen.getString(R.string.msg_session_invalid)));

        // The home button leads back to the sign-up form and closes this screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertOpens(SignupActivity.class, shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void googleSignInSignsUpWithItsAccountAndCancelShowsError() throws Exception {
        for (boolean msg : new boolean[] {false, true}) {
            String mobile = fresh();
            Class<? extends Activity> type = msg ? VerifyMSGActivity.class : VerifyPhoneActivity.class;
            Activity screen = open(type, details(type, mobile, ""));
            // The two screens use different sign-in buttons and report a cancelled sign-in in
            // different views.
            int button = msg ? R.id.sign_in_button : R.id.google_sign_in_button;
            googleSignIn(screen, button, null, null);
            assertEquals(msg ? screen.getString(R.string.msg_session_invalid) : "Somthing is wrong, Please Try to Register again",
                    text(screen, msg ? R.id.errorTxt : R.id.textView5));
            String name = msg ? "Ravi Kumar" : "Gita Gupta";
            googleSignIn(screen, button, name, mobile + "@gmail.com");
            assertOpens(WellcomeActivity.class, started(screen));
            assertEquals(name, session().getString("DisplayName", ""));
            assertEquals(mobile + "@gmail.com", session().getString("UserEmailID", ""));
        }
    }

    @Test
    public void duplicateMobileLogsInAndErrorAnswerKeepsSession() throws Exception {
        for (boolean msg : new boolean[] {false, true}) {
            // The duplicate message extra together with this number makes the flow log in as an
            // existing user instead of creating an account.
            Activity screen = enterSentCode(msg, "9876543210", "This mobile number is already registered");
            assertEquals("Welcome back, Demo User!", started(screen).getStringExtra("SingUpHTML"));
            assertEquals("Demo User", session().getString("DisplayName", ""));

            Map<String, ?> before = session().getAll();
            screen = enterSentCode(msg, "9123456780", "");
            // Nothing visible changes on this path, so settle waits for the background task to end
            // before the unchanged session and the missing next screen are checked.
            settle(screen);
            assertEquals(before, session().getAll());
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertEquals("Mobile number 9123456780 is already registered",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // Clears the recorded dialogs so the next loop pass reads its own alert.
            ShadowAlertDialog.reset();
        }
    }

    @Test
    public void signUpServerErrorWithoutBodyShowsUnreachableMessage() throws Exception {
        for (boolean msg : new boolean[] {false, true}) {
            String mobile = fresh();
            Class<? extends Activity> type = msg ? VerifyMSGActivity.class : VerifyPhoneActivity.class;
            if (msg) {
                sms = SmsProvider.start();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
            }
            // The SMS provider is started before the app is repointed. The screen is built with
            // Robolectric directly, because open() calls server(), which would point the app back
            // at the stub API.
            TestSupport.serverWithoutBody();
            Activity screen = Robolectric.buildActivity(type, details(type, mobile, "")).setup().get();
            String unreachable = screen.getString(R.string.msg_server_unreachable);
            if (msg) {
                waitFor(() -> sms.lastCode("91" + mobile) != null);
                type(screen, R.id.verificationCodeTextBox, sms.lastCode("91" + mobile), R.id.verifyBtn);
                waitFor(() -> text(screen, R.id.errorTxt).equals(unreachable));
            } else {
                type(screen, R.id.code, PhoneAuthProvider.lastCodeFor("+91" + mobile), R.id.submit);
                waitFor(() -> unreachable.equals(ShadowToast.getTextOfLatestToast()));
            }
            // When the server answers without a body, no next screen is started on either path.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
