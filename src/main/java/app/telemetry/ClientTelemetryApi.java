/*
 * Exposes a GoogleApi client whose log method sends TelemetryData to the client telemetry service.
 * log wraps the data in a TelemetryRequest inside a TaskApiCall. Once the client from
 * TelemetryClientFactory is connected, that request writes through ClientTelemetryProxy and
 * completes the returned Task.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

public final class ClientTelemetryApi extends GoogleApi implements TelemetryLoggingClient {
    public static final int API_VERSION = 0;
    /**
     * The key and the builder together define API, so every instance gets the same client type,
     * built by TelemetryClientFactory.
     */
    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder CLIENT_BUILDER = new TelemetryClientFactory();
    private static final Api API = new Api("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

    public ClientTelemetryApi(Context context, TelemetryLoggingOptions options) {
        super(context, API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task log(TelemetryData request) {
            TaskApiCall.Builder builder = TaskApiCall.builder();
            builder.setFeatures(zaf.zaa);
            builder.setAutoResolveMissingFeatures(false);
            builder.run(new TelemetryRequest(request));
            return doBestEffortWrite(builder.build());
    }
}
