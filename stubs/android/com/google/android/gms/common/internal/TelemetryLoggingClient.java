// Stand-in for Play services' TelemetryLoggingClient (play-services-base, not served as a jar here).
package com.google.android.gms.common.internal;

import com.google.android.gms.tasks.Task;

public interface TelemetryLoggingClient {
    Task log(TelemetryData data);
}
