// Stand-in for Glide's RequestOptions, under its short name w0.f_2 (not served as a jar here).
package w0;

import android.widget.ImageView;

public class f_2 {
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public int placeholder;
    public int error;

    public f_2 c() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public f_2 U(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public f_2 h(int error) {
        this.error = error;
        return this;
    }
}
