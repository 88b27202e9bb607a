/*
 * Shows a web page in a WebView at the app's configured root URL plus a fixed page path, with the
 * stored login token appended as a query parameter. onCreate reads the token from the login
 * preferences and the root URL from PrefsStore, then sets up the WebView. On a fresh start it
 * either shows a built-in no-connection page or starts the load behind a loading dialog. A
 * replacement WebViewClient shows the dialog and hides the WebView for each page load, then
 * reverses both when the load ends. The inner chrome client moves HTML5 video full screen over the
 * window's decor view, and WebView history survives recreation through the save and restore hooks.
 */
package com.syberel.mobileapp.syberel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PrefsStore;
import util.ConnectivityUtil;
import util.LoadingDialog;

public class Page_AskToExpert extends AppCompatActivity {

    Context activity;
    String jwtToken;
    WebView webView;
    String baseUrl;
    PrefsStore appConfig;

    /**
     * Shown in place of the real page both when no connection is found before loading and when the
     * WebView reports a load error.
     */
    String noInternetHtml = "<html><body>" +
            "<h3>No internet connection was found!</h3>\n" +
            "</body></html>";

    @Override
    public void onBackPressed() {
        // Navigates the WebView away from the current page before finishing. Super is not called
        // and there is no goBack, so the back key closes this screen instead of stepping back
        // through WebView history.
        webView.loadUrl("about:blank");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.syberel_page_asktoexpertpage);
        // this reference for the dialog
        activity = this;
        SharedPreferences loginPrefs = getApplicationContext().getSharedPreferences(getString(R.string.login_prefs), MODE_PRIVATE);
        // A missing token becomes an empty string, so the request then ends with an empty my-token
        // value.
        jwtToken = loginPrefs.getString("JwtToken", "").trim();

        appConfig = new PrefsStore(getApplicationContext());
        baseUrl = appConfig.getRootUrl();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.action_asktoexpertpage);
        }

        webView= findViewById(R.id.webView);

        // This plain client keeps link navigation inside the WebView. It is replaced below only on
        // a fresh start, so after recreation no loading dialog is shown for later navigations.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new FullScreenChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Only a fresh start issues a load. On recreation, onRestoreInstanceState refills the
        // WebView from the saved bundle instead.
        if (savedInstanceState == null) {

            if (!ConnectivityUtil.isConnected(this)) {
                webView.loadData(noInternetHtml, "text/html", null);
            } else {
                // Shown right away, before the custom client below is attached.
                LoadingDialog.show(activity, "Loading...", true);
                // Example: with root URL R and token T the request is R +
                // "AskToExpertPage.aspx?id=1&my-token=" + T, so the root URL has to end with the
                // path separator.
                webView.loadUrl(baseUrl + "AskToExpertPage.aspx?id=1" + "&my-token=" + jwtToken);
            }

            webView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(webView, url);
                    LoadingDialog.dismiss();
                    // The WebView is hidden from page start until finish, so a half-drawn page is
                    // never shown.
                    webView.setVisibility(View.VISIBLE);
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    LoadingDialog.show(activity, "Loading...", true);
                    webView.setVisibility(View.GONE);
                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    LoadingDialog.dismiss();
                    // Replaces whatever failed with the no-connection HTML. That load fires
                    // onPageStarted and onPageFinished again, which show and then dismiss the
                    // dialog.
                    webView.loadData(noInternetHtml, "text/html", null);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        item.getItemId();

        // Every item, including the home/up button, finishes the activity.
        finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the back-forward list and current page saved by onSaveInstanceState, standing
        // in for the load that onCreate skips when a bundle exists.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    /**
     * Shows page video full screen by adding the view the WebView supplies on top of the window
     * decor view. It saves the system UI flags and requested orientation first so that
     * onHideCustomView can put them back.
     */
    private class FullScreenChromeClient extends WebChromeClient {
        private View customView;
        private int originalSystemUiVisibility;
        private int originalOrientation;
        private CustomViewCallback customViewCallback;

        FullScreenChromeClient() {}

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Returns no poster unless a custom view is showing; while one is, the app's
            // vid_poster drawable is decoded.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vid_poster);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(customView);
            // Cleared so that the next onShowCustomView sees no active full-screen view.
            customView = null;
            getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
            setRequestedOrientation(originalOrientation);
            // Tells the WebView the full-screen view is gone so it can leave its own full-screen
            // state.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a view is active closes the current one and drops the
            // new view, so two never stack.
            if (customView != null) {
                onHideCustomView();
                return;
            }
            customView = view;
            // Captured before the view is added so hiding can restore the exact prior state.
            originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            originalOrientation = getRequestedOrientation();
            customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(customView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
