// Stand-in for Play services' OnConnectionFailedListener (play-services-base, not served as a jar here).
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
