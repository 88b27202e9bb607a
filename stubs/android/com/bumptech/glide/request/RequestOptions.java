// Stand-in for Glide's RequestOptions (not served as a jar here).
package com.bumptech.glide.request;

import android.widget.ImageView;

public class RequestOptions {
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public int placeholder;
    public int error;

    public RequestOptions centerCrop() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public RequestOptions placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public RequestOptions error(int error) {
        this.error = error;
        return this;
    }
}
