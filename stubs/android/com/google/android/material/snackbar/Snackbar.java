// Stand-in for com.google.android.material.snackbar.Snackbar (not served as a jar here): shows the text as a Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public class Snackbar {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(Toast.makeText(view.getContext(), text, duration));
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        // A Toast has no button; the project's actions only dismiss.
        return this;
    }

    public void show() {
        toast.show();
    }
}
