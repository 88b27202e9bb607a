/*
 * Verifies a phone number with a one-time code before completing sign-up or login against the
 * app's backend. On create it reads the user's details from the launching intent, starts a
 * 30-second countdown on the voice-resend link and requests a text code; if READ_SMS is not yet
 * granted it asks for that permission first and sends the code once the answer arrives. The typed
 * code is checked through Volley GET calls; a Google sign-in through FirebaseUI is an alternative
 * that can supply the name and email. Either success path runs SignUpTask, which POSTs the details
 * as JSON, stores the returned session in shared preferences and opens the welcome screen.
 * Failures show text in the error label or, for a bad backend reply, an alert dialog.
 */
package com.syberel.mobileapp.syberel;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.SignInButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;

import app.account.UserInfo;
import app.core.JwtParser;
import app.core.PrefsStore;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyMSGActivity extends AppCompatActivity {
    /**
     * Backend root read from PrefsStore in onCreate; SignUpTask appends the endpoint path to it.
     */
    String baseUrl;
    PrefsStore sessionHelper;
    private String phoneNumber = "";
    private TextView loadingText;
    private ProgressBar progressBar;
    private TextView errorText;
    private String fullName = "";
    private String mobileNo = "";
    private String email = "";
    /**
     * Empty selects a plain sign-up; any other value selects the endpoint that logs out other
     * sessions and logs in with this mobile number.
     */
    public String duplicateMobileMessage = "";
    public String placeholderText = "";
    /**
     * Prepended to mobileNo to form the full number used in every OTP request and in the displayed
     * number.
     */
    public String countryCode = "";
    /**
     * Loaded from a string resource in onCreate and sent as a query parameter on each OTP call.
     */
    private String authKey = "";
    Context appContext;
    private Button submitButton;
    private FirebaseAnalytics mFirebaseAnalytics;
    TextView resendButton;
    private String deviceId = "";
    List<AuthUI.IdpConfig> providers;
    private static final String logTag = "VerifyMSGActivity";
    private FirebaseAuth firebaseAuth;
    private SignInButton sign_in_button;

    /**
     * Does nothing when no view has focus, since there is then no window token to pass.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Disables and greys the resend link for 30 seconds while showing the remaining seconds, then
     * re-enables it in the accent colour. It runs on create and on every resend, so each resend
     * restarts the wait.
     */
    private void startResendCountdown() {
        this.resendButton.setClickable(false);
        this.resendButton.setTextColor(ContextCompat.getColor(this, R.color.colorReadonly));
        (new CountDownTimer(30000L, 1000L) {
            // The label is rewritten only when the rounded second changes, so an early or late
            // tick does not repeat setText.
            int lastSecond = 0;
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second: with 29,980 ms left, 29.98 rounds to 30, so the
                // first label reads 30 rather than 29.
                float second = millisUntilFinished / 1000.0F;
                int currentSecond = Math.round(second);
                if (currentSecond != this.lastSecond) {
                    this.lastSecond = currentSecond;
                    resendButton.setText("Resend via call ( " + this.lastSecond + " )");
                }
            }
            public void onFinish() {
                resendButton.setClickable(true);
                resendButton.setText("Resend via call");
                resendButton.setTextColor(ContextCompat.getColor(VerifyMSGActivity.this, R.color.colorAccentSecondary));
            }
        }).start();
    }

    /**
     * Checks the typed code for the full number (country code plus mobile number) and routes the
     * reply to onVerificationSuccess or onVerificationFailed. Each call builds a new Volley queue;
     * Volley runs the listeners on the main thread, so they update views directly.
     */
    private void verifyOtp(String phoneNumber, String otp) {
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "https://api.msg91.com/api/v5/otp/verify?authkey=" + this.authKey + "&mobile=" + phoneNumber + "&otp=" + otp;
        // the auth key is masked before logging
        Log.d(logTag, url.replace("authkey=" + this.authKey, "authkey=***"));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.getString("type");
                    String message = jsonObject.getString("message");
                    // Success depends on the message text, not the type field: after trimming,
                    // "OTP verified success" in any letter case matches; any other message, a
                    // missing field or invalid JSON counts as failure.
                    if (message.trim().toLowerCase().compareToIgnoreCase("OTP verified success") == 0) {
                        onVerificationSuccess(response);
                    } else {
                        onVerificationFailed(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors take the failure path, so the user sees the same
                    // session-invalid text as for a rejected code.
                    onVerificationFailed(e.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and non-2xx replies reach this listener.
                onVerificationFailed(error.toString());
            }
        });
        queue.add(stringRequest);
    }

    /**
     * Asks the service to repeat the code to countryCode + mobileNo as a voice call. A "success"
     * type in any letter case counts as sent; anything else shows the session-invalid error.
     */
    private void requestVoiceOtp() {
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "https://api.msg91.com/api/v5/otp/retry?authkey=" + this.authKey + "&mobile=" + countryCode + mobileNo + "&retrytype=Voice";
        Log.d(logTag, url.replace("authkey=" + this.authKey, "authkey=***"));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String type = jsonObject.getString("type");
                    if (type.compareToIgnoreCase("success") == 0) {
                        onOtpSendSuccess(response);
                    } else {
                        onOtpSendFailure(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onOtpSendFailure(e.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onOtpSendFailure(error.toString());
            }
        });
        queue.add(stringRequest);
    }

    /**
     * Requests a text-message code for the given full number. It reports through the same
     * onOtpSendSuccess and onOtpSendFailure handlers as the voice retry.
     */
    private void sendOtp(String phoneNumber) {
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = "https://api.msg91.com/api/v5/otp?template_id=TEMPLATE_ID_PLACEHOLDER&authkey=" + this.authKey + "&mobile=" + phoneNumber;
        Log.d(logTag, url.replace("authkey=" + this.authKey, "authkey=***"));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String type = jsonObject.getString("type");
                    if (type.compareToIgnoreCase("success") == 0) {
                        onOtpSendSuccess(response);
                    } else {
                        onOtpSendFailure(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onOtpSendFailure(e.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onOtpSendFailure(error.toString());
            }
        });
        queue.add(stringRequest);
    }

    /**
     * On the first attempt, if READ_SMS is denied, it asks for the permission instead of sending
     * and hides the progress. The send then comes from onRequestPermissionsResult through
     * retryOtpAutoFill, which passes true, so this method sends whatever the user chose. If the
     * permission is already held, the code is sent at once.
     */
    void sendOtpIfPermitted(final String mobileNo, boolean isAlreadyTried, final String countryCode) {
        if (!isAlreadyTried && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_DENIED) {
            // Uses request code 0; the result handler below reacts to any request code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS},0);
            hideProgress();
        } else {
            sendOtp(countryCode + mobileNo);
        }

    }

    /**
     * Only moves focus to the code box; passing false does nothing.
     */
    void focusOtpField(boolean focus) {
        if (focus) {
            EditText otpText = this.findViewById(R.id.verificationCodeTextBox);
            otpText.requestFocus();
        }
    }

    /**
     * Hides both the spinner and the loading label; showProgress only shows the bar again, never
     * the label.
     */
    void hideProgress() {
        this.progressBar.setVisibility(View.INVISIBLE);
        this.loadingText.setVisibility(View.INVISIBLE);
    }

    /**
     * Also shows status text such as the logging-in message, not only errors, and always hides
     * progress first.
     */
    void showErrorMessage(int errorResourceId) {
        this.hideProgress();
        this.errorText.setText(errorResourceId);
    }

    /**
     * Called from onCreate; it starts the permission path with the first-attempt flag false.
     */
    void startOtpAutoRead() {
        requestOtpAutoFill(false);
    }

    /**
     * The intent check guards only against a null intent; the number comes from fields filled in
     * onCreate.
     */
    void requestOtpAutoFill(boolean ignoreCheck) {
        Intent intent = this.getIntent();
        if (intent != null) {
            sendOtpIfPermitted(this.mobileNo, ignoreCheck, this.countryCode);
        }
    }

    /**
     * Called after the permission dialog closes; passing true skips the permission check, so the
     * code is sent even when permission was refused.
     */
    void retryOtpAutoFill() {
        this.requestOtpAutoFill(true);
    }

    public void onOtpSendSuccess(String response) {
        Log.d(logTag, "Initialized!" + response);
    }

    /**
     * Any send failure, including a failed voice retry, shows the session-invalid text; the resend
     * link stays disabled until the countdown ends.
     */
    public void onOtpSendFailure(String response) {
        Log.e(logTag, "Verification initialization failed: " + response);
        showErrorMessage(R.string.msg_session_invalid);
    }

    /**
     * The keyboard is hidden so the message is visible, then focus returns to the code box for
     * another attempt.
     */
    public void onVerificationFailed(String rawResponse) {
        Log.e(logTag, "Verification failed: " + rawResponse);
        hideKeyboard();
        showErrorMessage(R.string.msg_session_invalid);
        focusOtpField(true);
    }

    /**
     * The status line shows the logging-in text while SignUpTask runs.
     */
    public void onVerificationSuccess(String rawResponse) {
        focusOtpField(false);
        Log.d(logTag, "Verified!\n" + rawResponse);
        hideKeyboard();
        showErrorMessage(R.string.loggin_in_please_wait);
        proceedToSignUp();
    }

    /**
     * SignUpTask is an inner class, so it reads the outer fields as they stand when doInBackground
     * runs.
     */
    void proceedToSignUp() {
        if(this.duplicateMobileMessage.equals("") == true)
        {
            SignUpTask signUpTask = new SignUpTask(this.appContext);
            signUpTask.execute();
        }
        else
        {
            SignUpTask signUpTask = new SignUpTask(this.appContext, true);
            signUpTask.execute();
        }
    }

    void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called in onCreate so a FirebaseUI sign-in starts with no signed-in user, and getCurrentUser
     * in onActivityResult returns the account just chosen.
     */
    public void signOutFirebase() {
        if(firebaseAuth!=null)
        {
            firebaseAuth.signOut();
        }
    }


    /**
     * Restarts the countdown before requesting the call, so the link is disabled while the request
     * is in flight and a second tap is ignored.
     */
    public void resendOtp() {
        this.startResendCountdown();
        this.requestVoiceOtp();
    }
    /**
     * Handles the FirebaseUI result for request code 123, the code the sign-in button uses. On
     * success the account's name and email replace the intent values only when the account has no
     * phone number, then the same sign-up as for a verified code runs. Cancellation or failure
     * shows the session-invalid error.
     */
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            // The parsed response is not kept; only resultCode decides the branch.
            IdpResponse.fromResultIntent(data);
            // Successfully signed in
            if (resultCode == RESULT_OK) {

                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if(TextUtils.isEmpty(user.getPhoneNumber()) == true)
                {
                    fullName = user.getDisplayName();
                }
                if(TextUtils.isEmpty(user.getPhoneNumber()) == true)
                {
                    email = user.getEmail();
                }
                // Same choice of constructor as in proceedToSignUp.
                if(this.duplicateMobileMessage.equals("") == true)
                {
                    SignUpTask signUpTask = new SignUpTask(this.appContext);
                    signUpTask.execute();
                }
                else
                {
                    SignUpTask signUpTask = new SignUpTask(this.appContext, true);
                    signUpTask.execute();
                }

            }
            else {
                Log.e(logTag, "FirebaseAuth Verification failed: " );
                hideKeyboard();
                showErrorMessage(R.string.msg_session_invalid);
                focusOtpField(true);
            }

        }
    }
    /**
     * Order matters: the auth key and the sign-out come before any request or sign-in, and the
     * views and intent fields are loaded before startOtpAutoRead, which sends to countryCode +
     * mobileNo and may hide the progress.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_verify_mobile);
        sessionHelper = new PrefsStore(getApplicationContext());
        baseUrl = sessionHelper.getRootUrl();
        firebaseAuth = FirebaseAuth.getInstance();
        this.authKey = this.getString(R.string.authkey);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        providers = Arrays.asList(
                new AuthUI.IdpConfig.GoogleBuilder().build());
        signOutFirebase();

        sign_in_button = findViewById(R.id.sign_in_button);
        sign_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(
                        AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers).build(),
                        123);
            }
        });

        if(this.getSupportActionBar() != null)
        {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeButtonEnabled(true);
        }
        this.appContext = this.getApplicationContext();
        // Absent extras become null; fullName and email can later be replaced after a Google
        // sign-in.
        this.fullName = getIntent().getStringExtra("FullName");
        this.email = getIntent().getStringExtra("Email");
        this.countryCode = getIntent().getStringExtra("Ccode");
        this.phoneNumber = getIntent().getStringExtra("PhoneNumber");
        this.mobileNo = getIntent().getStringExtra("MobileNo");
        this.duplicateMobileMessage = getIntent().getStringExtra("IsDuplicatMobileNoMessage");
        // A few lines down this is overwritten by the stored device id, which SignUpTask reads
        // again.
        this.deviceId = getIntent().getStringExtra("FCM_Token");
        this.progressBar = this.findViewById(R.id.progressBar);
        this.loadingText = this.findViewById(R.id.txtLoading);
        this.errorText = this.findViewById(R.id.errorTxt);
        SharedPreferences sessionPrefs = this.appContext.getApplicationContext().getSharedPreferences(getString(R.string.KEY_CACHED_SESSION), MODE_PRIVATE);
        // Defaults to an empty string when no id is stored.
        this.deviceId = sessionPrefs.getString(getString(R.string.KEY_DEVICE_ID), "");
        this.submitButton = this.findViewById(R.id.verifyBtn);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText otpText = findViewById(R.id.verificationCodeTextBox);
                String otp = otpText.getText().toString();
                // Empty input is ignored without a message; no length or digit check is made here.
                if (!otp.isEmpty()) {
                    hideKeyboard();
                    verifyOtp(countryCode + mobileNo, otp);
                }
            }
        });
        TextView readonlyPhoneNumberTxt = findViewById(R.id.verificationPhoneNumberText);
        // Shows the combined number the code goes to; for example, country code "1" and mobile
        // "5550100" display as "15550100".
        readonlyPhoneNumberTxt.setText(countryCode + mobileNo);
        resendButton = this.findViewById(R.id.text_resend);
        resendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resendOtp();
            }
        });
        // The link starts disabled, so a voice resend is possible only after the first 30 seconds.
        this.startResendCountdown();
        focusOtpField(true);
        startOtpAutoRead();
    }

    /**
     * Any menu item, including the Up arrow enabled in onCreate, returns to SignupActivity and
     * finishes this screen so it leaves the back stack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Intent intent = new Intent(getApplicationContext(), SignupActivity.class);
        startActivity(intent);
        this.finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * After a refusal, the rationale toast appears only when the system says a rationale should be
     * shown, and focus returns to the code box for manual entry. In every case retryOtpAutoFill
     * then sends the code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as when the request is interrupted, is treated as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        } else {
            if (permissions.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                Toast.makeText(this, "This application needs permission to read your SMS to automatically verify your phone, you may disable the permission once you have been verified.", Toast.LENGTH_LONG).show();
            }
            focusOtpField(true);
        }
        retryOtpAutoFill();
    }

    /**
     * Sends the sign-up or login call in the background. The constructors read the device id,
     * referral code and referrer URL from the cached-session preferences; doInBackground POSTs the
     * user fields as JSON and returns the raw body, or null on an I/O or JSON failure;
     * onPostExecute stores the returned session and opens the welcome screen.
     */
    public class SignUpTask extends AsyncTask<String,String, String> {
        private Context context;
        private boolean logOutAndLogin = false;
        private String referralCode = "";
        private String referrerUrl = "";


        /**
         * Writes the outer deviceId, so the value posted is the stored one.
         */
        public SignUpTask(Context context) {
            this.context = context;
            SharedPreferences sessionPrefs = this.context.getApplicationContext().getSharedPreferences(getString(R.string.KEY_CACHED_SESSION), MODE_PRIVATE);
            deviceId = sessionPrefs.getString(getString(R.string.KEY_DEVICE_ID), "");
            this.referralCode = sessionPrefs.getString(getString(R.string.KEY_APP_REFERRAL_CODE), "");
            this.referrerUrl = sessionPrefs.getString(getString(R.string.KEY_APP_REFERRER_URL), "");
        }
        /**
         * Passing true for logOutAndLogin selects the logout-all endpoint and clears the referral
         * data.
         */
        public SignUpTask(Context context, boolean logOutAndLogin) {
            this.context = context;
            this.logOutAndLogin = logOutAndLogin;
            SharedPreferences sessionPrefs = this.context.getApplicationContext().getSharedPreferences(getString(R.string.KEY_CACHED_SESSION), MODE_PRIVATE);
            deviceId = sessionPrefs.getString(getString(R.string.KEY_DEVICE_ID), "");
            this.referralCode = sessionPrefs.getString(getString(R.string.KEY_APP_REFERRAL_CODE), "");
            this.referrerUrl = sessionPrefs.getString(getString(R.string.KEY_APP_REFERRER_URL), "");
        }

        /**
         * Runs off the main thread, so it only reads outer fields and touches no views. A non-200
         * status still returns a body through the error stream, which onPostExecute then tries to
         * parse.
         */
        protected String doInBackground(String... args) {
            HttpURLConnection urlConnection = null;
            try {
                URL url = null;
                if(this.logOutAndLogin == true)
                {
                    url =  new URL(baseUrl + "Default.aspx/LogOutAllAndLoginWithMobile");
                    // Referral data is sent only on a first sign-up; the logout-and-login call
                    // posts empty strings.
                    this.referralCode = "";
                    this.referrerUrl = "";
                }
                else
                {
                    url =  new URL(baseUrl + "Default.aspx/SingUpAndroidV2");
                }
                urlConnection = (HttpURLConnection) url
                        .openConnection();

                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Type",
                        "application/json");
                urlConnection.setRequestProperty("charset", "utf-8");
                // set the Accept to json.
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setRequestProperty("my-token", "Token");
                // A chunk length of 0 lets HttpURLConnection pick its default chunk size, so the
                // body length need not be known before writing.
                urlConnection.setChunkedStreamingMode(0);
                urlConnection.connect();

                JSONObject obj = new JSONObject();

                obj.put("FullName", fullName);
                obj.put("MobileNo", mobileNo);
                obj.put("EmailID", email);
                obj.put("DeviceId", deviceId);
                obj.put("ReferralCode", this.referralCode);
                obj.put("ReferrerUrlString", this.referrerUrl);
                // Encoded as UTF-8 to match the charset header, so names with non-ASCII characters
                // arrive intact.
                byte[] outBytes = obj.toString().getBytes(StandardCharsets.UTF_8);
                OutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                os.write(outBytes);
                os.close();
                InputStream stream;

                // get the stream.
                if (urlConnection.getResponseCode() == 200) {
                    stream = urlConnection.getInputStream();
                } else {
                    stream = urlConnection.getErrorStream();
                }
                // getErrorStream can return null when there is no body; that becomes an
                // IOException and so a null result.
                if (stream == null) {
                    throw new IOException("Server error " + urlConnection.getResponseCode());
                }

                // handle the response.
                StringBuffer sb = new StringBuffer();
                InputStreamReader isr = new InputStreamReader(stream);

                BufferedReader rd = new BufferedReader(isr);
                String line;

                // Lines are joined without separators; dropping newlines does not change the
                // meaning of JSON outside string values.
                while (null != (line = rd.readLine())) {
                    sb.append(line);
                }
                return sb.toString();

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            } finally {
                // disconnect.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
        /**
         * Runs on the main thread before the request, so the spinner shows while the POST runs.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideProgress();
            if (result != null) {
                try {
                    JSONObject jsonResponse = new JSONObject(result);


                    JSONObject jsonResult = jsonResponse.getJSONObject("d");
                    String token = jsonResult.getString("token");
                    String responseType = jsonResult.getString("ResponseType");
                    String message = jsonResult.getString("SingUpHTML");
                    // matches needs the whole string to match, so only the exact lowercase value
                    // "error" counts. The exception thrown here is caught by the general catch
                    // below, and its message, the server's SingUpHTML text, is shown in the
                    // dialog.
                    if(responseType.matches("error") == true)
                    {
                        throw new RuntimeException(message);
                    }
                    JSONArray productItems = jsonResult.getJSONArray("ProductItems");
                    String otherInfo = jsonResult.getString("OtherInfo");
                    // Any exception thrown while decoding the token is also caught below and shown
                    // as a dialog.
                    UserInfo userInfo = JwtParser.parseSession(token);

                    // add all the user information to shared preferences
                    SharedPreferences sessionPrefs = this.context.getApplicationContext().getSharedPreferences(getString(R.string.KEY_CACHED_SESSION), MODE_PRIVATE);
                    SharedPreferences.Editor editor = sessionPrefs.edit();

                    editor.putString("UserName", mobileNo);
                    // Any stored password is removed, so after this the token stands for the
                    // session.
                    editor.remove("Password");
                    editor.putString("Role", userInfo.getRole());
                    // For example, first name "Ana" and last name "Lee" are stored as "Ana Lee".
                    editor.putString("DisplayName", userInfo.getFirstName() + " " + userInfo.getLastName());
                    editor.putString("UserEmailID", userInfo.getEmail());

                    editor.putInt("usernameID", userInfo.getUserId());
                    editor.putString("JwtToken", token);

                    editor.putString("ProductDetails", productItems.toString());

                    // commit writes synchronously, so the saved session is on disk before
                    // WellcomeActivity starts.
                    editor.commit();
                    Intent intent = new Intent(context.getApplicationContext(), WellcomeActivity.class);
                    intent.putExtra("SingUpHTML", message);
                    startActivity(intent);
                    // Finishing removes the verification screen from the back stack.
                    VerifyMSGActivity.this.finish();

                } catch (JSONException err) {
                    // The JSON error is wrapped and caught at once so the message can be shown;
                    // the dialog text comes from the exception message.
                    try {
                        throw new RuntimeException(err.getMessage());
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                        AlertDialog.Builder builder = new AlertDialog.Builder(VerifyMSGActivity.this);
                        builder.setTitle("Log in Error");
                        builder.setMessage(ex.getMessage()).setCancelable(false).setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancelling only closes the dialog; the user stays on
                                        // this screen and can try again.
                                        dialog.cancel();

                                    }
                                });
                        //creating alert dialog
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                } catch (Exception error) {
                    // Shows the same dialog for any other exception, including the server-reported
                    // error and token-decoding failures.
                    try {
                        throw new RuntimeException(error.getMessage());
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                        AlertDialog.Builder builder = new AlertDialog.Builder(VerifyMSGActivity.this);
                        builder.setTitle("Log in Error");
                        builder.setMessage(ex.getMessage()).setCancelable(false).setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();

                                    }
                                });
                        //creating alert dialog
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                }
            } else {
                // Reached when doInBackground returned null because no response body could be
                // read.
                showErrorMessage(R.string.msg_server_unreachable);
            }
        }

        /**
         * No progress is published; this override only calls the base class.
         */
        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
        }

    }
}
