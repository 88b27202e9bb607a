/*
 * Verifies a phone number with a Firebase SMS code, or through a Google sign-in screen, and then
 * registers or logs the user in against a web service. onCreate reads the user details from the
 * launching intent and starts a 30-second resend countdown. On first creation only, it asks
 * Firebase to send the code. The callbacks either store the verification id, or fill in and verify
 * an auto-retrieved code. Once Firebase sign-in succeeds, a SignUpTask posts the details as JSON
 * on a background thread, then on the UI thread saves the returned session to shared preferences
 * and opens the welcome screen. If phone verification fails, the same details are handed to
 * VerifyMSGActivity and this screen closes.
 */
package com.syberel.mobileapp.syberel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.account.UserInfo;
import app.core.JwtParser;
import app.core.PrefsStore;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPhoneActivity extends AppCompatActivity {

    //The verification id received when the code is sent
    private String verificationId;

    //The edittext to input the code
    private EditText codeInput;
    private Button verifyButton;
    /**
     * Shared Firebase auth instance used to send the code, sign in with the credential and sign
     * out.
     */
    private FirebaseAuth firebaseAuth;
    private String FullName ="";
    private String Ccode ="";
    private String PhoneNumber ="";
    private String MobileNo ="";
    private String Email ="";
    private String FCM_Token ="";
    /**
     * An empty value sends the later server call to the sign-up endpoint; any other value selects
     * the login-with-mobile endpoint.
     */
    public String MobileNoIsDuplicatMessage ="";
    private String AdditionalApiCall ="";
    /**
     * Providers offered by the FirebaseUI sign-in screen; onCreate sets this to Google only.
     */
    List signInProviders;

    private TextView verifyingText;
    private TextView verifyingHint;

    private SignInButton  google_sign_in_button;
    Context appContext;
    /**
     * Shows the message for a failed or cancelled Google sign-in.
     */
    public TextView ErrorText;
    PrefsStore configStore;
    /**
     * Root URL from PrefsStore; SignUpTask appends the endpoint path to it without adding a
     * separator.
     */
    String baseUrl;
    private ProgressBar progressBar;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Label that startResendCountdown locks, counts down and then turns green.
     */
    TextView ResendTxtView;


    /**
     * Handles the return from the FirebaseUI Google sign-in that the sign-in button starts.
     */
    protected  void onActivityResult(int RequestCode , int ResultCode , Intent data)
    {

        super.onActivityResult(RequestCode, ResultCode, data);

        // 123 is the request code passed to startActivityForResult(...) when starting the sign in flow.
        if (RequestCode == 123)
        {
            IdpResponse.fromResultIntent(data);
            if (ResultCode == RESULT_OK)
            {
                // Successfully signed in
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

                // When the signed-in account has no phone number, its display name and email
                // replace the values from the intent, so the server request carries the Google
                // profile.
                if(TextUtils.isEmpty(currentUser.getPhoneNumber()))
                {
                    FullName =  currentUser.getDisplayName();
                }

                if(TextUtils.isEmpty(currentUser.getPhoneNumber()))
                {
                    Email = currentUser.getEmail();
                }



                // Picks the endpoint the same way as after SMS sign-in: an empty message means
                // sign-up, anything else means login-with-mobile mode.
                if(MobileNoIsDuplicatMessage.equals("")) {
                    VerifyPhoneActivity.SignUpTask signUpTask = new VerifyPhoneActivity.SignUpTask(appContext);
                    signUpTask.execute();
                }
                else
                {
                    VerifyPhoneActivity.SignUpTask signUpTask = new VerifyPhoneActivity.SignUpTask(appContext,true);
                    signUpTask.execute();

                }
            }
            else {
                // A cancelled or failed Google sign-in only shows this text; nothing is sent to
                // the server.
                ErrorText.setText("Somthing is wrong, Please Try to Register again");
                return;
            }
        }
    }


    /**
     * Signs out any current Firebase session; does nothing while firebaseAuth is still null.
     */
    public  void signOutUser()
    {
        if(firebaseAuth!=null)
        {
            firebaseAuth.signOut();

        }

    }


    //the callback to detect the verification status
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks   mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        // Firebase calls this when it can finish verification without the user typing the code.
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            //Getting the code sent by SMS
            String code = phoneAuthCredential.getSmsCode();

            //with instant verification there is no code to detect
            //in this case the code will be null
            //and the credential is already verified
            if (code != null) {
                // An auto-retrieved code is shown in the field and checked through the same path
                // as a typed one, which needs the verificationId stored by onCodeSent.
                codeInput.setText(code);
                //verifying the code
                verifyCode(code);
            } else {
                // With instant verification the credential is already valid, so it goes straight
                // to sign-in.
                signInWithCredential(phoneAuthCredential);
            }
        }

        // Any verification failure forwards the collected details to VerifyMSGActivity and closes
        // this screen.
        @Override
        public void onVerificationFailed(FirebaseException e) {

            Intent VerifyMSGActivityIntent = new Intent(VerifyPhoneActivity.this, VerifyMSGActivity.class);
            // Rebuilds the full number with exactly one leading plus, whether or not Ccode already
            // has one: Ccode "+44" or "44" with MobileNo "7000000000" both give "+447000000000".
            String phoneNumber = "+"+ Ccode.replace("+","") + MobileNo;

            VerifyMSGActivityIntent.putExtra("FullName", FullName);
            VerifyMSGActivityIntent.putExtra("Ccode", Ccode);
            VerifyMSGActivityIntent.putExtra("PhoneNumber", phoneNumber);
            VerifyMSGActivityIntent.putExtra("MobileNo", MobileNo);
            VerifyMSGActivityIntent.putExtra("Email", Email);
            VerifyMSGActivityIntent.putExtra("IsDuplicatMobileNoMessage", MobileNoIsDuplicatMessage);
            VerifyMSGActivityIntent.putExtra("FCM_Token", FCM_Token);
            startActivity(VerifyMSGActivityIntent);
            VerifyPhoneActivity.this.finish();



        }

        // verificationId stays null until this runs, and verifyCode will not build a credential
        // before it is set.
        @Override
        public void onCodeSent(String sentVerificationId, PhoneAuthProvider.ForceResendingToken token) {
            super.onCodeSent(sentVerificationId, token);

            //storing the verification id

            verificationId = sentVerificationId;

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);

        // Must be read before any network call, because SignUpTask builds its URL from baseUrl.
        configStore = new PrefsStore(getApplicationContext());
        baseUrl = configStore.getRootUrl();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        verifyingText = findViewById(R.id.verifyingText);
        verifyingHint = findViewById(R.id.verifyingHint);

        signInProviders =Arrays.asList(new AuthUI.IdpConfig.GoogleBuilder().build());
        signOutUser();


        google_sign_in_button  = findViewById(R.id.google_sign_in_button);
        google_sign_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 123 must match the check in onActivityResult, or the result is
                // ignored.
                VerifyPhoneActivity.this.startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(signInProviders).build() , 123);
            }
        });


        appContext = getApplicationContext();
        progressBar = findViewById(R.id.progressbar);
        firebaseAuth = FirebaseAuth.getInstance();

        codeInput = findViewById(R.id.code);
        verifyButton = findViewById(R.id.submit);
        // Details come from the previous screen's intent: PhoneNumber is the full number the SMS
        // goes to, while MobileNo is combined with Ccode elsewhere and is sent to the server.
        FullName =getIntent().getStringExtra("FullName");
        Email =getIntent().getStringExtra("Email");
        Ccode =getIntent().getStringExtra("Ccode");
        PhoneNumber =getIntent().getStringExtra("PhoneNumber");
        MobileNo =getIntent().getStringExtra("MobileNo");
        MobileNoIsDuplicatMessage =getIntent().getStringExtra("IsDuplicatMobileNoMessage");
        FCM_Token = getIntent().getStringExtra("FCM_Token");

        ErrorText =  findViewById(R.id.textView5);

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    //Getting the code
                    String code = codeInput.getText().toString().trim();
                    // Rejects codes shorter than six characters, empty ones included, before any
                    // Firebase call.
                    if (code.isEmpty() || code.length() < 6) {

                        codeInput.setError("Enter valid code");
                        codeInput.requestFocus();
                        return;

                    }

                    // Hides the button while verification runs; signInWithCredential and
                    // verifyCode show it again on failure or when no verification id has arrived.
                    verifyButton.setVisibility(View.GONE);
                    verifyingText.setVisibility(View.VISIBLE);
                    verifyingHint.setVisibility(View.VISIBLE);

                    // The Google sign-in route becomes available as soon as a code is submitted.
                    google_sign_in_button.setVisibility(View.VISIBLE);
                    //verifying the code
                    verifyCode(code);
                }catch (RuntimeException ex)
        {

            // Errors thrown while reading or verifying the code are shown both as a snackbar and
            // as a modal dialog.
            Snackbar.make(view, ex.getMessage() , Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();

            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("Error");
            builder.setMessage(ex.getMessage())
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }


            }
        });


        ResendTxtView = findViewById(R.id.resendtextView);
        ResendTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The countdown starts on every creation, recreation included.
        startResendCountdown();


        //sending the verification code
        if (savedInstanceState == null) {
            // Runs only on first creation: after a configuration change the saved state is
            // non-null, so no second SMS is requested.
            sendVerificationCode(PhoneNumber);
        }



    }

    /**
     * Locks the resend label for 30 seconds and updates it once per second, then makes it
     * clickable, green and shows the Gmail hint.
     */
    private void startResendCountdown() {
        ResendTxtView.setClickable(false);
        ResendTxtView.setTextColor(ContextCompat.getColor(VerifyPhoneActivity.this, R.color.inActiveTextColor));
        new CountDownTimer(30000, 1000) {
            // Starts at 0, so the first tick always differs and sets the label.
            int mSecondsRemaining = 0;

            public void onTick(long millisUntilFinished) {
                // Ticks can arrive slightly early or late, so the label uses the rounded second
                // and changes only when that value changes. For example, 28 990 ms left gives
                // 28.99, which rounds to 29.
                float secondsRemaining = millisUntilFinished / 1000.0f;
                int secondsRemainingRounded = Math.round(secondsRemaining);
                if (secondsRemainingRounded != mSecondsRemaining) {
                    mSecondsRemaining = secondsRemainingRounded;
                    // This code piece will be called immediately, when seconds start
                    ResendTxtView.setText("Please Wait for ( "+mSecondsRemaining + " )");

                }
            }

            public void onFinish() {
                ResendTxtView.setClickable(true);
                ResendTxtView.setText("Please try after some time or Verify and Login with Gmail  ");
                ResendTxtView.setTextColor(ContextCompat.getColor(VerifyPhoneActivity.this, R.color.colorGreen));

            }

        }.start();
    }

    /**
     * Starts Firebase phone verification; results arrive through mCallbacks, bound to this
     * activity. The 60-second timeout limits how long Firebase waits to auto-retrieve the SMS.
     */
    private void sendVerificationCode(String number) {
        //this method will be executed to send the verification code

        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(firebaseAuth)
                        .setPhoneNumber(number)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity( this)  // Activity (for callback binding)
                        .setCallbacks(mCallbacks)   // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * After a successful Firebase sign-in the server step runs: SignUpTask in sign-up mode when
     * MobileNoIsDuplicatMessage is empty, otherwise in login-with-mobile mode.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(
                        new OnCompleteListener() {
                            @Override
                            public void onComplete(Task task) {
                                try {

                                    if (task.isSuccessful()) {

                                        if (MobileNoIsDuplicatMessage.equals("")) {
                                            VerifyPhoneActivity.SignUpTask signUpTask = new VerifyPhoneActivity.SignUpTask(appContext);
                                            signUpTask.execute();
                                        } else {

                                            VerifyPhoneActivity.SignUpTask signUpTask = new VerifyPhoneActivity.SignUpTask(appContext, true);
                                            signUpTask.execute();
                                        }
                                    } else {

                                        String message = "Somthing is wrong, we will fix it soon...";
                                        // Invalid-credential errors, such as a wrong code, get
                                        // their own message; any other failure shows the generic
                                        // one.
                                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                            message = "Invalid code entered...";
                                        }

                                        Snackbar snackbar = Snackbar.make(findViewById(R.id.toastrSnackbar), message, Snackbar.LENGTH_LONG);
                                        snackbar.setAction("Dismiss", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                                        snackbar.show();
                                        // Shows the button again so the user can enter the code
                                        // and retry.
                                        verifyButton.setVisibility(View.VISIBLE);

                                    }
                                } catch (RuntimeException ex) {

                                }
                            }
                        }
                );
    }

    /**
     * Builds a credential from the stored verification id and the entered code, then signs in with
     * it.
     */
    private void verifyCode(String code) {
        //creating the credential
        if (verificationId != null) {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithCredential(credential);
        } else {
            //the code id has not arrived yet: the user can try again
            verifyButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the user details to the server on a background thread, then on the UI thread stores
     * the returned session and opens WellcomeActivity. As an inner class it reads the activity's
     * FullName, MobileNo, Email and baseUrl when it runs.
     */
    public class SignUpTask extends AsyncTask<String, String, String> {

        private Context context;
        /**
         * True selects the login-with-mobile endpoint and blanks the referral fields.
         */
        private boolean IsLoginWithMobileMode = false;
        private String DeviceId ="";
        private String ReferralCode ="";
        private String ReferrerUrlString ="";

        /**
         * Reads only the device id from shared preferences; ReferralCode and ReferrerUrlString
         * keep their empty defaults. getString here is the activity's, so file and key names come
         * from its resources.
         */
        public SignUpTask(Context context) {

            this.context = context;
            SharedPreferences shared = this.context.getApplicationContext().getSharedPreferences(getString(R.string.sharedPreName), Context.MODE_PRIVATE);
            DeviceId = (shared.getString(getString(R.string.DeviceIDString), ""));
        }

        /**
         * Also reads the referral values, though requestSignUp clears them when
         * isLoginWithMobileMode is true.
         */
        public SignUpTask(Context context, boolean isLoginWithMobileMode) {

            IsLoginWithMobileMode = isLoginWithMobileMode;
            this.context = context;
            SharedPreferences shared = this.context.getApplicationContext().getSharedPreferences(getString(R.string.sharedPreName), Context.MODE_PRIVATE);
            DeviceId = (shared.getString(getString(R.string.DeviceIDString), ""));
            ReferralCode = (shared.getString(getString(R.string.ReferralCodeString), ""));
            ReferrerUrlString = (shared.getString(getString(R.string.ReferrerUrlString), ""));


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return requestSignUp(params);
        }

        /**
         * Sends one JSON POST and returns the raw response body, or null when an IOException or
         * JSONException occurs; params are not read.
         */
        private String requestSignUp(String... params) {
            String resultToDisplay = null;
            String AddWebServicesUrl = "";
            // Login mode sends empty referral fields to the logout-all endpoint; otherwise the
            // sign-up endpoint is used.
            if (IsLoginWithMobileMode) {
                AddWebServicesUrl = "Default.aspx/LogOutAllAndLoginWithMobile";
                ReferralCode = "";
                ReferrerUrlString = "";

            } else {
                AddWebServicesUrl = "Default.aspx/SingUpAndroidV2";
            }


            HttpURLConnection urlConnection = null;

            try {

                URL url = new URL(baseUrl + AddWebServicesUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);

                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("charset", "utf-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setRequestProperty("my-token", "Token");

                // Chunk length 0 makes HttpURLConnection use its default chunk size, so the body
                // length need not be known in advance.
                urlConnection.setChunkedStreamingMode(0);
                urlConnection.connect();

                // Key names must match what the server endpoint expects; note that the Email field
                // travels as EmailID.
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("FullName", FullName);
                jsonParam.put("MobileNo", MobileNo);
                jsonParam.put("EmailID", Email);
                jsonParam.put("DeviceId", DeviceId);
                jsonParam.put("ReferralCode", ReferralCode);
                jsonParam.put("ReferrerUrlString", ReferrerUrlString);


                // Encoded as UTF-8 to match the charset header sent above.
                byte[] postDataBytes = jsonParam.toString().getBytes(StandardCharsets.UTF_8);

                DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());

                dataOutputStream.write(postDataBytes);
                // Closing the stream sends the final chunk before the response code is read.
                dataOutputStream.close();

                InputStream inputStream;
                // get stream
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = urlConnection.getInputStream();
                } else {
                    inputStream = urlConnection.getErrorStream();
                }
                // getErrorStream can return null when there is no body; that case becomes an
                // IOException and a null result.
                if (inputStream == null) {
                    throw new IOException("Server error " + urlConnection.getResponseCode());
                }
                // read stream
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

                StringBuilder responseStrBuilder = new StringBuilder();

                BufferedReader streamReader = new BufferedReader(inputStreamReader);

                String inputStr;
                // Lines are joined without newlines; JSON parsing does not depend on them.
                while ((inputStr = streamReader.readLine()) != null)
                    responseStrBuilder.append(inputStr);
                resultToDisplay = responseStrBuilder.toString();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return resultToDisplay;
        }


        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);

        }

        /**
         * Runs on the UI thread. A null result shows the server-unreachable snackbar; otherwise
         * the reply must hold an object under "d" with token, ResponseType and SingUpHTML fields.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            JSONObject jsonValue;
            String JwtToken = "";

            if (result != null) {
                try {


                    // The payload is wrapped under the "d" key, as in ASP.NET page-method JSON
                    // replies.
                    jsonValue = new JSONObject(result).getJSONObject("d");

                    JwtToken = jsonValue.getString("token");

                    String ResponseTypeIsStr = jsonValue.getString("ResponseType");

                    String singUpHtml = jsonValue.getString("SingUpHTML");



                    // matches is a full-string regex match, so only the exact value "error"
                    // counts; the server's HTML message then becomes the dialog text.
                    if (ResponseTypeIsStr.matches("error")) {

                        throw new RuntimeException(singUpHtml);

                    } else {
                        JSONArray productDetails = jsonValue.getJSONArray("ProductItems");
                        // Both keys must be present: getString and getJSONArray throw
                        // JSONException when one is missing, which ends in the error dialog
                        // instead of a login.
                        String OtherInfoPassword = jsonValue.getString("OtherInfo");
                        // The role, name, email and user id stored below come from the JWT claims,
                        // not from the request.
                        UserInfo userSession =JwtParser.parseSession(JwtToken);


                        SharedPreferences shared = context.getApplicationContext().getSharedPreferences(getString(R.string.sharedPreName), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = shared.edit();

                        // Saves MobileNo as the user name and removes any stored Password entry.
                        editor.putString("UserName", MobileNo);
                        editor.remove("Password");
                        editor.putString("Role", userSession.getRole());
                        editor.putString("DisplayName", userSession.getFirstName() + " " + userSession.getLastName());
                        editor.putString("UserEmailID",userSession.getEmail());
                        editor.putInt("usernameID", userSession.getUserId());
                        editor.putString("JwtToken", JwtToken);
                        editor.putString("ProductDetails", productDetails.toString());
                        // commit writes synchronously, so the values are in place before
                        // WellcomeActivity and later screens read them.
                        editor.commit();


                        Intent i = new Intent(context.getApplicationContext(), WellcomeActivity.class);
                        i.putExtra("SingUpHTML", singUpHtml);
                        startActivity(i);
                        // Closes this verification screen so back navigation does not return to
                        // it.
                        finish();


                    }

                } catch (RuntimeException ex) {
                    // The RuntimeException thrown for an "error" response lands here, so the
                    // dialog shows the server's text.
                    ex.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(VerifyPhoneActivity.this);
                    builder.setTitle("Log in Error");
                    builder.setMessage(ex.getMessage())
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(VerifyPhoneActivity.this);
                    builder.setTitle("Log in Error");
                    builder.setMessage(ex.getMessage())
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(VerifyPhoneActivity.this);
                    builder.setTitle("Log in Error");
                    builder.setMessage(ex.getMessage())
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

            } else {
                Snackbar.make(findViewById(R.id.toastrSnackbar), getString(R.string.msg_server_unreachable), Snackbar.LENGTH_LONG).show();
            }

        }
    }
}
