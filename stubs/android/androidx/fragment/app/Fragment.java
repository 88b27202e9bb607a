// Stand-in for androidx.fragment.app.Fragment (not served as a jar here): a framework Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
