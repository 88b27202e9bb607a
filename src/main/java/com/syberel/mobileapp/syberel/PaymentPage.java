/*
 * Runs a payment in a WebView. It picks a start URL from the PaymentGateway extra, appends the
 * category id and stored login token, and loads the page with JavaScript enabled. When a page
 * finishes at the gateway's success URL, the client injects script that passes the document's HTML
 * to a Java object registered as HTMLOUT. processHTML scans that HTML for fixed phrases and shows
 * the result as a toast; on success it also opens Page_VideoList for the category. Back and any
 * menu item return to a freshly started MainActivity.
 */
package com.syberel.mobileapp.syberel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import util.LoadingDialog;

import com.syberel.mobileapp.syberel.pages.Page_VideoList;

public class PaymentPage extends AppCompatActivity {

    final Handler handler = new Handler();

    int videoCatId;
    int levelNo;
    double price;
    String jwtToken;
    String videoCatName;
    String paymentGateway;

    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.syberel_page_payment);

        videoCatId = getIntent().getIntExtra("VideoCatID",0);
        levelNo = getIntent().getIntExtra("LevelNo",0);
        price= getIntent().getDoubleExtra("Price", 0);
        videoCatName = getIntent().getStringExtra("VideoCatName");
        paymentGateway = getIntent().getStringExtra("PaymentGateway");

        if (getSupportActionBar() != null) {
            // The <small> wrapper renders the category name in a smaller font in the action bar.
            getSupportActionBar().setTitle(Html.fromHtml("<small>" + videoCatName + "</small>"));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle("Price Rs.:" + price);
        }


        SharedPreferences loginPrefs = getApplicationContext().getSharedPreferences(getString(R.string.login_prefs), MODE_PRIVATE);
        jwtToken = loginPrefs.getString("JwtToken", "").trim();
        loginPrefs.getString("UserEmailID","");

        WebView wb = findViewById(R.id.wb);
        wb.getSettings().setJavaScriptEnabled(true);


        // Receives the page HTML from the payment result page and reports the status
        class MyJavaScriptInterface
        {
            /**
             * Only methods with this annotation can be called from page script on current Android
             * versions. The WebView calls it on one of its own background threads, not the main
             * thread.
             */
            @JavascriptInterface
            public void processHTML(String html)
            {
                // The checks run in order, so a page with both failure and success text counts as
                // declined. A page with none of the phrases reports NotKnown!.
                String payStatus = "NotKnown!";

                if (html.indexOf("Transaction Failed") != -1) {
                    payStatus = "Declined!";
                }
                else if (html.indexOf("Thank You for payment") != -1 ) {
                    payStatus = "Successful!";

                    // On success the video list is started before the toast, and this activity
                    // stays open underneath.
                    Intent intent = new Intent(getApplicationContext(), Page_VideoList.class);
                    intent.putExtra("VideoCatID", videoCatId);
                    intent.putExtra("LevelNo", "0");
                    intent.putExtra("VideoCatName", videoCatName);
                    intent.putExtra("Price", price);
                    startActivity(intent);


                }
                else if (html.indexOf("Aborted") != -1) {
                    payStatus = "Cancelled!";
                }

                Toast.makeText(getApplicationContext(), payStatus, Toast.LENGTH_LONG).show();

            }
        }

        // The name HTMLOUT has to match the window.HTMLOUT reference in the injected script below.
        wb.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");

        String baseUrlPayment = "https://www.payments.example/Payment/MobileMakePayment.aspx?a=1";

        // The PaymentGateway extra has to be present, because switching on a null String throws.
        // An unknown name keeps the default URL set above.
        switch(paymentGateway) {
            case "CCAvenue":
                baseUrlPayment = "https://www.payments.example/Payment/MobileMakePayment.aspx?a=1";
                break;
            case "BillDesk":
                baseUrlPayment = "https://www.payments.example/Payment/BillDeskMobileMakePayment.aspx?D=1";
                break;
            case "Razorpay":
                baseUrlPayment = "https://www.payments.example/Payment/RazorpayMobileMakePayment.aspx?D=1";
                break;
            default:
        }

        // Example: for category 12 the request is the chosen base URL + "&VideoCatID=12&my-token="
        // + token. The & joins correctly only because each base URL already holds one query
        // parameter.
        wb.loadUrl( baseUrlPayment + "&VideoCatID=" + videoCatId + "&my-token="+ jwtToken);

        wb.setWebViewClient(new WebViewClient() {

                                                           @Override
                                                           public void onPageFinished(WebView view, String url) {
                                                               super.onPageFinished(wb, url);
                                                               LoadingDialog.dismiss();

                                                                // One gateway has its own success page; every other
                                                                // name, unknown ones included, is checked against
                                                                // the shared success URL. indexOf matches anywhere
                                                                // in the URL, so added query strings still match.
                                                                switch(paymentGateway) {
                                                                    case "BillDesk":
                                                                        if (url.indexOf("https://www.payments.example/Payment/BillDeskMobilePaymentSuccess.aspx") != -1) {
                                                                            // The script wraps the html element's inner HTML in
                                                                            // head tags and sends it to processHTML as one
                                                                            // string. Only pages at a success URL are inspected,
                                                                            // so the decline and cancel branches fire only when
                                                                            // that text appears there.
                                                                            wb.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                                                                        }
                                                                        break;
                                                                    default:
                                                                        if (url.indexOf("https://www.payments.example/Payment/MobilePaymentSuccess.aspx") != -1 ) {
                                                                            wb.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                                                                        }
                                                                        break;
                                                                }
                                                            }


                                                            @Override
                                                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                                                super.onPageStarted(view,url,favicon);

                                                                // Each page start shows the dialog, and
                                                                // onPageFinished dismisses it.
                                                                LoadingDialog.show(PaymentPage.this, "Loading...");
                                                            }
                                                       }
        );

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Every menu item, including the up arrow, returns to a freshly started MainActivity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();

        return super.onOptionsItemSelected(item);
    }
}
