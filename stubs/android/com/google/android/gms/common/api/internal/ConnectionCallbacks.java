// Stand-in for Play services' ConnectionCallbacks (play-services-base, not served as a jar here).
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
