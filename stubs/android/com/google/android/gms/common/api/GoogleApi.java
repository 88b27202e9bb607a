// Stand-in for Play services' GoogleApi (play-services-base, not served as a jar here): builds the API's client
// with its builder and runs each call against it.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class GoogleApi {
    private final Api.Client client;

    protected GoogleApi(Context context, Api api, Object options, Settings settings) {
        client = api.builder.buildClient(context, context.getMainLooper(), new ClientSettings(), options, null, null);
    }

    protected Task doBestEffortWrite(TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.call.accept(client, source);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
