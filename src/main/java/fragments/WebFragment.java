/*
 * Builds a web-page screen in two steps. showPage sets an activity's layout, builds the page URL
 * from the root URL, the page name and the stored JWT, and installs a WebFragment that carries the
 * URL as its WebUrl argument. onCreateView then loads that URL, or loads a fixed offline page when
 * no network is connected at the start or a load error arrives later. The shared LoadingDialog is
 * shown as each page starts and dismissed when that page finishes or fails.
 */
package fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.core.PrefsStore;
import com.syberel.mobileapp.syberel.R;
import util.ConnectivityUtil;
import util.LoadingDialog;

/**
 * Shows its "WebUrl" argument in a WebView, as the activities' web pages do.
 */
public class WebFragment extends Fragment {

    /**
     * Loaded in both cases: when no connection is found before loading and after a load error.
     */
    String noInternetHtml = "<html><body>" +
            "<h3>No internet connection was found!</h3>\n" +
            "</body></html>";

    /**
     * Fills the activity with the server's page of that name, with the session token as my-token.
     */
    public static void showPage(AppCompatActivity activity, String page) {
        activity.setContentView(R.layout.activity_web_page);
        // A missing token gives an empty my-token value rather than an exception.
        String jwtToken = activity.getApplicationContext().getSharedPreferences(activity.getString(R.string.login_prefs), Context.MODE_PRIVATE)
                .getString("JwtToken", "").trim();
        Bundle args = new Bundle();
        args.putString("WebUrl", new PrefsStore(activity.getApplicationContext()).getRootUrl() + page + "?my-token=" + jwtToken);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        // replace removes any fragment already in content_fragment, so calling showPage again
        // swaps the page instead of stacking a second one.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, fragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        final WebView webView = view.findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cancelable, so the user can back out of a slow load. Each new page start
                // replaces the previous dialog, because LoadingDialog.show dismisses it first.
                LoadingDialog.show(view.getContext(), "Loading...", true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LoadingDialog.dismiss();
                // Replaces the failed page with the offline notice, so the WebView's own error
                // page is not left on screen.
                webView.loadData(noInternetHtml, "text/html", null);
            }
        });
        if (!ConnectivityUtil.isConnected(inflater.getContext())) {
            webView.loadData(noInternetHtml, "text/html", null);
        } else {
            // Relies on the WebUrl argument that showPage sets.
            webView.loadUrl(getArguments().getString("WebUrl"));
        }
        return view;
    }
}
