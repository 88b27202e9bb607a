/*
 * Shows the HTML message from the sign-up response, and when continue is pressed opens
 * MainActivity and closes itself.
 */
package com.syberel.mobileapp.syberel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class WellcomeActivity  extends AppCompatActivity {

    private String SingUpHTML ="";
    private Button   continueButton;
    private TextView htmlText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellcome);

        SingUpHTML =getIntent().getStringExtra("SingUpHTML");

        htmlText = findViewById(R.id.HtmlText);
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks; this overload
        // needs API level 24 or higher.
        htmlText.setText(Html.fromHtml(SingUpHTML,Html.FROM_HTML_MODE_COMPACT));
        continueButton = findViewById(R.id.continueButton);
        continueButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent MainIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(MainIntent);
                // Finishing keeps back navigation from returning to this screen.
                WellcomeActivity.this.finish();

            }
        });
    }
}
