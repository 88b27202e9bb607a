// Stand-in for FirebaseUI Auth's Google sign-in screen: a person types a name and e-mail; OK signs that account in.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class AuthSignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("Name");
        EditText email = new EditText(this);
        email.setHint("E-mail");
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(view -> {
            // Unlike FirebaseUI, no Google account is checked: whatever name and e-mail are typed,
            // even empty ones, become the signed-in user.
            FirebaseAuth.getInstance().signIn(new FirebaseUser(null, name.getText().toString(), email.getText().toString()));
            setResult(RESULT_OK, new Intent());
            finish();
        });
        layout.addView(name);
        layout.addView(email);
        layout.addView(ok);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
