/*
 * Builds the login screen. The login button starts a LoginTask for the clicked view with the
 * trimmed user name and the untrimmed password, and the sign-up button only opens SignupActivity.
 */
package com.syberel.mobileapp.syberel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.account.LoginTask;

/**
 * The launcher: logs in through LoginTask, or opens the sign-up form.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText userName = findViewById(R.id.userName);
        EditText password = findViewById(R.id.password);
        // Both fields are read when the button is clicked rather than at creation, so the values
        // typed last are the ones sent.
        findViewById(R.id.loginButton).setOnClickListener(view ->
                new LoginTask(view).execute(userName.getText().toString().trim(), password.getText().toString()));
        findViewById(R.id.signupButton).setOnClickListener(view ->
                startActivity(new Intent(this, SignupActivity.class)));
    }
}
