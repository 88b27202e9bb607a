// Stand-in for Play services' ClientSettings (play-services-base, not served as a jar here).
package com.google.android.gms.common.internal;

public class ClientSettings {
}
