// Stand-in for androidx.core.view.GravityCompat (not served as a jar here).
package androidx.core.view;

import android.view.Gravity;

public class GravityCompat {
    public static final int START = Gravity.START;
}
