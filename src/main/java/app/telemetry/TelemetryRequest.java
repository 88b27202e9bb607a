package app.telemetry;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryRequest implements RemoteCall {
    public final TelemetryData request;

    public TelemetryRequest(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(Object o, Object r) {
        // Both casts fail with ClassCastException if given other types.
        TelemetryClient client = (TelemetryClient) o;
        TaskCompletionSource source = (TaskCompletionSource) r;
        ClientTelemetryProxy service = (ClientTelemetryProxy) client.getService();
        service.writeTelemetry(request);
        // Completes the task only after the write returns; a thrown error skips this.
        source.setResult(null);
    }
}
