/*
 * Keeps at most one ProgressDialog, held in a static field, so any caller can dismiss a dialog
 * that another caller showed.
 */
package util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time: showing a new one dismisses the one before.
 */
public abstract class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        show(context, message, false);
    }

    public static void show(Context context, String message, boolean cancelable) {
        // Dismissing first means the previous dialog is closed rather than left on screen without
        // a reference once the field is overwritten.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Does nothing when no dialog is showing. Clearing the field makes a second call a no-op as
     * well.
     */
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
