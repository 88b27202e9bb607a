/*
 * Runs as the remote call behind ClientTelemetryApi.log, writing the held TelemetryData to the
 * connected client's service.
 */
package app.telemetry;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryRequest implements RemoteCall<TelemetryClient, Void> {
    public final TelemetryData request;

    public TelemetryRequest(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(TelemetryClient client, TaskCompletionSource<Void> source) {
        ClientTelemetryProxy service = client.getService();
        service.writeTelemetry(request);
        // Reached only after writeTelemetry returns, so if the write throws, this source is left
        // unset and the Task is not marked successful.
        source.setResult(null);
    }
}
