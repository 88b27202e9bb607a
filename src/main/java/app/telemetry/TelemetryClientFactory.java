/*
 * Supplies the builder that ClientTelemetryApi's Api uses to create a TelemetryClient whenever the
 * GoogleApi framework needs a connection. The context, looper, settings and options it receives
 * pass unchanged to the new client.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

final class TelemetryClientFactory extends Api.AbstractClientBuilder<Api.Client, TelemetryLoggingOptions> {
    /**
     * Creates a new client on each call; nothing is cached here.
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks connCallbacks, OnConnectionFailedListener connFailedListener) {
        // The connection callbacks pass straight through to the new client.
        return new TelemetryClient(context, looper, settings, options, connCallbacks, connFailedListener);
    }
}
