// Stand-in for Glide's RequestBuilder (not served as a jar here): loads a URL's image into an ImageView off the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder {
    private final String url;
    private RequestOptions options;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Unlike Glide, nothing is cached or cancelled: each call starts a thread, an older load may
     * overwrite a newer one, and apply() must come first.
     */
    public void into(ImageView view) {
        view.setScaleType(options.scaleType);
        view.setImageResource(options.placeholder);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = fetch();
            mainHandler.post(() -> {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    view.setImageResource(options.error);
                }
            });
        }).start();
    }

    private Bitmap fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
