/*
 * Shows a main video category from the launching intent: its name, detail text, price and
 * duration. A single button opens PaymentPage for that category with one fixed gateway name. Any
 * menu item simply finishes, returning to the previous screen.
 */
package com.syberel.mobileapp.syberel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Page_Video_MainCat_Details extends  AppCompatActivity {

    int videoCatId;
    String jwtToken;
    double price;
    double daysDuration;
    String videoMainCatName;
    String catDetail;

    TextView titleText,priceText,durationText,detailText;

    Button ccAvenueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.syberel_page_videomaincatdetails);

        videoCatId = getIntent().getIntExtra("VideoCatID",0);
        price= getIntent().getDoubleExtra("Price", 0);
        // Unlike the category screen, the duration here is read as a double extra.
        daysDuration = getIntent().getDoubleExtra("DatysDuration", 0);
        videoMainCatName = getIntent().getStringExtra("VideoMainCatName");
        // The Java literal is the regex \\n, which matches a literal backslash followed by n. A
        // name sent as "A\nB" with a real backslash therefore becomes two lines. The
        // VideoMainCatName extra has to be present, or replaceAll is called on null and throws.
        videoMainCatName = videoMainCatName.replaceAll("\\\\n" , "\n");
        catDetail = getIntent().getStringExtra("CatDetail");

        titleText = findViewById(R.id.titleText);
        priceText = findViewById(R.id.priceText);
        durationText = findViewById(R.id.durationText);
        detailText = findViewById(R.id.detailText);

        titleText.setText(videoMainCatName);
        detailText.setText(catDetail);
        priceText.setText("Price \n Rs. " + price);
        // Default double formatting shows a duration of 30 as "30.0".
        durationText.setText("Days Duration \n " + daysDuration);

        SharedPreferences loginPrefs = getApplicationContext().getSharedPreferences(getString(R.string.login_prefs), MODE_PRIVATE);
        jwtToken = loginPrefs.getString("JwtToken", "").trim();


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(videoMainCatName);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle("Price Rs.:" + price);
        }


        ccAvenueButton = findViewById(R.id.ccAvenueButton);
        ccAvenueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(v.getContext(), PaymentPage.class);
                    // The name is sent with its newlines already converted.
                    intent.putExtra("VideoCatID", videoCatId);
                    intent.putExtra("LevelNo", "0");
                    intent.putExtra("VideoCatName", videoMainCatName);
                    intent.putExtra("Price", price);
                    intent.putExtra("PaymentGateway", "CCAvenue");
                    startActivity(intent);

                }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item finishes without starting another screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
