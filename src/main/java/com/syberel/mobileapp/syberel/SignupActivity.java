/*
 * On the sign-up button, collects the trimmed form fields and starts VerifyPhoneActivity with them
 * as intent extras, along with the device id stored in the app preferences.
 */
package com.syberel.mobileapp.syberel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sign-up form: hands its details to the phone verification.
 */
public class SignupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        findViewById(R.id.signupButton).setOnClickListener(view -> {
            // Every plus sign is dropped, so a code typed with or without one gives the same
            // extras: "+44" and "44" both give Ccode "44" and a PhoneNumber starting "+44".
            String ccode = text(R.id.countryCode).replace("+", "");
            String mobileNo = text(R.id.mobileNo);
            Intent intent = new Intent(this, VerifyPhoneActivity.class);
            intent.putExtra("FullName", text(R.id.fullName));
            intent.putExtra("Ccode", ccode);
            intent.putExtra("PhoneNumber", "+" + ccode + mobileNo);
            intent.putExtra("MobileNo", mobileNo);
            intent.putExtra("Email", text(R.id.email));
            // This screen always sends an empty string here.
            intent.putExtra("IsDuplicatMobileNoMessage", "");
            // Empty when no device id has been saved under prefs_deviceid yet.
            intent.putExtra("FCM_Token", getSharedPreferences(getString(R.string.app_prefs_name), MODE_PRIVATE)
                    .getString(getString(R.string.prefs_deviceid), ""));
            startActivity(intent);
        });
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
