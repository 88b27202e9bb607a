/*
 * Shows one web session in a WebView. On a fresh start it loads a login address with the stored
 * token sent as a request header, or shows an inline offline page when no connection exists. A
 * progress dialog covers each page load, and the WebView stays hidden until the page finishes. A
 * nested chrome client moves HTML5 full-screen video into the window's decor view, then restores
 * the earlier UI flags and orientation when the video ends. WebView state is saved and restored
 * when the activity is recreated, and Back must be pressed twice within two seconds to leave.
 */
package com.syberel.mobileapp.syberel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

import util.ConnectivityUtil;

public class MultipleTradeActivity extends AppCompatActivity {

    /**
     * Time in ms of the last unconfirmed Back press; starting at 0 makes the first press only show
     * the hint.
     */
    private long lastBackPressTime = 0;
    private Toast backToast;

    String jwtToken;
    
    WebView webView;
    /**
     * Shown in place of the page both when no connection exists at start and when a page load
     * reports an error.
     */
    String offlineHtml= "<html><body>" +
            "<h3>No internet connection was found!</h3>\n" +
            "</body></html>";
    ProgressDialog loadingDialog;

    Context appContext;

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public void onBackPressed() {
        // A second press counts only within 2000 ms. With a press at 10,000 ms, a second at 11,500
        // ms passes because 12,000 > 11,500, and the activity exits. A second at 12,500 ms fails,
        // so the hint shows again and the timer restarts. Back never moves through the web
        // history.
        if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            this.webView.loadUrl("about:blank");
            finish();
        } else {
            this.backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            this.backToast.show();
            this.lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_trade);

        //Disallow Screenshot
        String checkPS = getString(R.string.wrSS).trim();
        if (checkPS.equals("true")) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        appContext = this;

        // Cancelable so Back dismisses it during a load, while touches outside it are ignored.
        loadingDialog = new ProgressDialog(appContext);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        //Get JwtToken
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(getString(R.string.strMyPrefs), MODE_PRIVATE);
        // Empty when no token is stored; the empty value is still sent as the header.
        jwtToken = prefs.getString("JwtToken", "").trim();

        webView = findViewById(R.id.tradeWebView);

        // This plain client is replaced by the custom one further down. Callbacks for the first
        // load arrive later on the main thread, by which time the replacement is in place.
        webView.setWebViewClient(new WebViewClient());

        // Handles HTML5 full-screen video by laying the player view over the whole decor view and
        // putting the saved UI flags and orientation back afterwards.
        class FullscreenChromeClient extends WebChromeClient {
            private int originalSystemUiVisibility;
            private int originalOrientation;
            private CustomViewCallback customViewCallback;
            private View customView;

            @Override
            public @Nullable Bitmap getDefaultVideoPoster() {
                // No poster is supplied unless a full-screen view is up; then the bundled drawable
                // is decoded.
                if (customView == null) {
                    return null;
                }
                return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.vid_poster);
            }
            // Обработчик события вызываемый при скрытии видео на весь экран.
            @Override
            public void onHideCustomView() {
                ((FrameLayout) getWindow().getDecorView()).removeView(customView);
                // Clearing the field marks full screen as ended. The saved UI flags and
                // orientation are then put back, and the WebView is told its custom view is gone.
                customView = null;
                getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
                setRequestedOrientation(originalOrientation);
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            // Обработчик события вызываемый при показе видео на весь экран.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A show request while a view is already up ends full screen instead, and the new
                // view is not shown.
                if (customView != null) {
                    onHideCustomView();
                    return;
                }

                customView = view;
                // The UI flags and orientation are saved before the view is added, so
                // onHideCustomView has something to restore.
                originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                originalOrientation = MultipleTradeActivity.this.getRequestedOrientation();
                customViewCallback = callback;

                ((FrameLayout) getWindow().getDecorView()).addView(customView,  new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        webView.setWebChromeClient(new FullscreenChromeClient() );

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        // Every load goes to the network and never to the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // Only on a fresh start; after recreation the page comes back through
        // onRestoreInstanceState instead.
        if (savedInstanceState == null) {
            if (!ConnectivityUtil.isConnected(MultipleTradeActivity.this)) {
                webView.loadData(offlineHtml, "text/html", null);
            } else {
                loadingDialog.show();
                // The token goes as a "my-token" header on this request only; later navigations
                // inside the page do not carry it.
                webView.loadUrl("https://MultipleTrade.invest-portal.example/LoginJWT/", Collections.singletonMap("my-token", jwtToken));
            }
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView myWebView, int errorCode, String description, String failingUrl) {
                // Cancels the dialog and swaps the failed page for the offline text.
                loadingDialog.cancel();
                webView.loadData(offlineHtml, "text/html", null);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Keeps the platform's default handling for this newer overload.
                super.onReceivedError(view, request, error);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses the dialog and shows the finished page; cancel() does nothing if the
                // dialog is no longer showing.
                super.onPageFinished(webView, url);
                loadingDialog.cancel();
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is not shown while the activity is finishing, because showing a
                // dialog on a closing window can fail. The WebView stays hidden until
                // onPageFinished.
                if (!isFinishing()) loadingDialog.show();
                webView.setVisibility(View.GONE);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return super.onRenderProcessGone(view, detail);
            }

            @RequiresApi(api = Build.VERSION_CODES.O_MR1)
            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                super.onSafeBrowsingHit(view, request, threatType, callback);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the activity.
        finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView history and current page saved by onSaveInstanceState, which takes
        // the place of the first load that onCreate skips on recreation.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
