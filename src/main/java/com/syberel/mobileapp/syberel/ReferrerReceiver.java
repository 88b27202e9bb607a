/*
 * Handles the install-referrer broadcast, logging the referrer string and the value of its
 * utm_term parameter if present. It then passes the same intent to the analytics library's
 * AnalyticsReceiver, and ignores every other action.
 */
package com.syberel.mobileapp.syberel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.analytics.AnalyticsReceiver;

public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action != null) {
            if (TextUtils.equals(action, "com.android.vending.INSTALL_REFERRER")) {
                try {
                    String referrer = intent.getStringExtra("referrer");
                    Log.i("ReferrerReceiver", referrer + "RR");

                    // Example: "utm_source=a&utm_term=b" splits into two parts, and substring(9)
                    // drops the nine-character "utm_term=" prefix to log "b". Only the first match
                    // is logged, and a missing referrer makes split throw into the catch.
                    String[] arr1 = referrer.split("&");
                    for (String s : arr1) {
                        if (s.startsWith("utm_term=")) {
                            Log.i("ReferrerReceiver", s.substring(9));
                            break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sits outside the try, so the intent is forwarded even when parsing the referrer
                // fails.
                new AnalyticsReceiver().onReceive(context, intent);
            }
        }
    }
}
