// Stand-in for com.bumptech.glide.Glide (not served as a jar here): entry point of the image loads.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
