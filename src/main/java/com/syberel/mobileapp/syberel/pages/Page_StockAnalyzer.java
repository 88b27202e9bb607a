/*
 * Shows the server's StockAnalyzer page through WebFragment.showPage, which sets this activity's
 * layout and web fragment.
 */
package com.syberel.mobileapp.syberel.pages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fragments.WebFragment;

public class Page_StockAnalyzer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebFragment.showPage(this, "StockAnalyzer.aspx");
    }
}
