// Stand-in for Play services' TelemetryLoggingOptions (play-services-base, not served as a jar here).
package com.google.android.gms.common.internal;

public class TelemetryLoggingOptions {
}
