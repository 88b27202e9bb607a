/*
 * Shows the title and page text taken from the starting intent, then loads the intent's video URL
 * into a WebView with JavaScript enabled.
 */
package com.syberel.mobileapp.syberel.pages;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syberel.mobileapp.syberel.R;

/**
 * Plays the video ProductAdapter hands on (VideoUrl), with its title and text.
 */
public class Page_Video_Player extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ((TextView) findViewById(R.id.titleView)).setText(getIntent().getStringExtra("VideoTitel"));
        ((TextView) findViewById(R.id.pageTextView)).setText(getIntent().getStringExtra("VideoPageText"));
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Without a WebChromeClient, the WebView ignores page requests such as JavaScript dialogs.
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(getIntent().getStringExtra("VideoUrl"));
    }
}
