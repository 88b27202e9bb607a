// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (not served as a jar here): vertical stacking.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
