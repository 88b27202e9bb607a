/*
 * Shows the server's Trading page through WebFragment.showPage, which sets this activity's layout
 * and fragment.
 */
package com.syberel.mobileapp.syberel;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fragments.WebFragment;

public class Trading extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebFragment.showPage(this, "Trading.aspx");
    }
}
