// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (not served as a jar here).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
