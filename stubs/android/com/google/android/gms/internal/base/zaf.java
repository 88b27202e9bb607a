// Stand-in for Play services' feature list (play-services-base internal class zaf, not served as a jar here).
package com.google.android.gms.internal.base;

public final class zaf {
    public static final Object[] zaa = {"CLIENT_TELEMETRY"};
}
