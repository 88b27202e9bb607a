/*
 * Shows one video category: its name, price and duration from the launching intent, a WebView page
 * for the category from the configured root URL, and three buttons. Each button opens PaymentPage
 * with the same extras and a different gateway name. onCreate can mark the window secure from a
 * string resource, reads the extras, and sets up the WebView. Unlike the ask-to-expert screen, the
 * loading client is attached on every creation. It then fills the text views and action bar and
 * resets this category's cached video preferences. Back and any menu item both start MainActivity
 * and finish, and the inner chrome client handles full-screen video.
 */
package com.syberel.mobileapp.syberel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PrefsStore;
import util.ConnectivityUtil;
import util.LoadingDialog;

public class Page_Video_Cat_Details extends  AppCompatActivity {

    int videoCatId;
    int levelNo;
    String jwtToken;
    double price;
    double daysDuration;
    double totalQuestions;
    String videoCatName;
    String catDetail;

    TextView titleText,priceText,durationText,questionsText,actionText;
    LinearLayout restrictedLayout;

    WebView webView;

    Button ccAvenueButton, billDeskButton, razorpayButton;

    String baseUrl;
    PrefsStore appConfig;

    String noInternetHtml = "<html><body>" +
            "<h3>No internet connection was found!</h3>\n" +
            "</body></html>";

    /**
     * Hides the restricted block and replaces the action bar subtitle set earlier in onCreate.
     */
    private void hideRestrictedLayout() {
        restrictedLayout.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle("Only for WCM Client");
        }
    }

    private void clearVideoPrefs() {
        // The preferences name is the key_Video string followed by the category id
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(getString(R.string.key_Video) + videoCatId, MODE_PRIVATE);
        // Reset the cached video data for this category
        SharedPreferences.Editor editor = preferences.edit();
        // Example: for category 7 the preference file ends up holding VideoCatID 7 with empty
        // DWData and jsonString.
        editor.putInt("VideoCatID", videoCatId);
        editor.putString("DWData", "");
        editor.putString("jsonString", "");
        // commit writes synchronously, so the reset is stored before onCreate goes on.
        editor.commit();
    }

    /**
     * Back always leads to a freshly started MainActivity instead of the screen below this one.
     */
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.syberel_page_videocatdetails);

        // FLAG_SECURE is set only when the resource string trims to exactly "true"; it blocks
        // screenshots and screen recording of this window.
        if(getString(R.string.app_view_secure_val).trim().equals("true")){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        appConfig = new PrefsStore(getApplicationContext());
        baseUrl = appConfig.getRootUrl();

        // Missing numeric extras default to 0, and missing string extras stay null.
        videoCatId = getIntent().getIntExtra("VideoCatID",0);
        levelNo = getIntent().getIntExtra("LevelNo",0);
        price= getIntent().getDoubleExtra("Price", 0);
        // Read as an int extra and widened to the double field, so the sender has to store it as
        // an int; an int 30 displays as 30.0.
        daysDuration = getIntent().getIntExtra("DatysDuration", 0);
        totalQuestions = getIntent().getDoubleExtra("TotalQuestions", 0);
        videoCatName = getIntent().getStringExtra("VideoCatName");
        catDetail = getIntent().getStringExtra("CatDetail");

        restrictedLayout = findViewById(R.id.restrictedLayout);
        titleText = findViewById(R.id.titleText);
        priceText = findViewById(R.id.priceText);
        durationText = findViewById(R.id.durationText);
        questionsText = findViewById(R.id.questionsText);
        actionText = findViewById(R.id.actionText);

        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        webView = findViewById(R.id.videoWebView);

        // Replaced further down on every creation, including after a configuration change.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new CatDetailsFullScreenChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Only a fresh start issues a load; a recreated activity relies on onRestoreInstanceState.
        if (savedInstanceState == null) {

            if (!ConnectivityUtil.isConnected(this)) {
                webView.loadData(noInternetHtml, "text/html", null);
            } else {
                LoadingDialog.show(this, "Loading...", true);
                // Example: category id 12 loads root URL + "CatVideo.aspx?id=12"; no token is sent
                // with this page.
                webView.loadUrl(baseUrl + "CatVideo.aspx?id=" + videoCatId);
            }
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(webView, url);
                LoadingDialog.dismiss();
                webView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The qualified this is needed because inside the anonymous client plain this is
                // the client, not the activity.
                LoadingDialog.show(Page_Video_Cat_Details.this, "Loading...", true);
                webView.setVisibility(View.GONE);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LoadingDialog.dismiss();
                // Any load error swaps in the no-connection page, which triggers the start and
                // finish callbacks again.
                webView.loadData(noInternetHtml, "text/html", null);
            }
        });

        titleText.setText(videoCatName);
        // Default double formatting applies, so a price of 499 shows as "Rs. 499.0".
        priceText.setText("Price \n Rs. " + price);
        durationText.setText("Days Duration \n " + daysDuration);
        questionsText.setText("Questions \n " + totalQuestions);
        questionsText.setVisibility(View.GONE);

        SharedPreferences loginPrefs = getApplicationContext().getSharedPreferences(getString(R.string.login_prefs), MODE_PRIVATE);
        jwtToken = loginPrefs.getString("JwtToken", "").trim();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(videoCatName);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle("Price Rs.:" + price);
        }


        ccAvenueButton = findViewById(R.id.ccAvenueButton);
        // Html.fromHtml turns the markup into a two-line label whose second line is small and
        // coloured.
        ccAvenueButton.setText(Html.fromHtml("Subscribe Now using CCAvenue <br /> <small> <font color='#fdf507'>For INR (Indian Currency) Payment</font> </small>"));

        ccAvenueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The three buttons send the same category id, name and price. Only the
                // PaymentGateway string differs, and PaymentPage chooses its start URL from it.
                Intent intent = new Intent(v.getContext(), PaymentPage.class);
                intent.putExtra("VideoCatID", videoCatId);
                intent.putExtra("LevelNo", "0");
                intent.putExtra("VideoCatName", videoCatName);
                intent.putExtra("Price", price);
                // This string has to match a case in PaymentPage's switch exactly, letter case
                // included.
                intent.putExtra("PaymentGateway", "CCAvenue");
                startActivity(intent);

            }
        });
        billDeskButton = findViewById(R.id.billDeskButton);
        billDeskButton.setText(Html.fromHtml("Subscribe Now using BillDesk <br /> <small> <font color='#fdf507'>For INR (Indian Currency) Payment</font> </small>"));

        billDeskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), PaymentPage.class);
                intent.putExtra("VideoCatID", videoCatId);
                intent.putExtra("LevelNo", "0");
                intent.putExtra("VideoCatName", videoCatName);
                intent.putExtra("Price", price);
                intent.putExtra("PaymentGateway", "BillDesk");
                startActivity(intent);

            }
        });
        razorpayButton = findViewById(R.id.razorpayButton);
        razorpayButton.setText(Html.fromHtml("Subscribe Now using Razorpay <br /> <small> <font color='#fdf507'>For International Currency (Including Indian Currency) Payment</font> </small>"));

        razorpayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), PaymentPage.class);
                intent.putExtra("VideoCatID", videoCatId);
                intent.putExtra("LevelNo", "0");
                intent.putExtra("VideoCatName", videoCatName);
                intent.putExtra("Price", price);
                intent.putExtra("PaymentGateway", "Razorpay");
                startActivity(intent);

            }
        });


        // Runs on every creation, including after rotation, so this category's cached data is
        // reset each time the screen is built.
        clearVideoPrefs();


        // Runs after the price subtitle is set, so hideRestrictedLayout's subtitle is the one that
        // stays.
        if (videoCatId == 13) {
            hideRestrictedLayout();
        }
    }

    /**
     * Same full-screen handling as the chrome client in Page_AskToExpert, with its own saved state
     * for this activity.
     */
    private class CatDetailsFullScreenChromeClient extends WebChromeClient {
        private View customView;
        private int originalSystemUiVisibility;
        private int originalOrientation;
        private CustomViewCallback customViewCallback;

        CatDetailsFullScreenChromeClient() {}

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vid_poster);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            // Cleared so the next show request is treated as a fresh one.
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(originalOrientation);
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A repeat request while full screen closes the active view instead of adding another.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            originalOrientation = getRequestedOrientation();
            customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, starts MainActivity and finishes, just as back
        // does.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the page saved in onSaveInstanceState; onCreate skips its own load when a
        // bundle is present.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
