// Stand-in for Google Analytics' AnalyticsReceiver (Play services host, not rebuilt): logs what it is handed.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AnalyticsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("AnalyticsReceiver", intent.getAction() + " " + intent.getStringExtra("referrer"));
    }
}
