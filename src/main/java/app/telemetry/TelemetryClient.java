/*
 * Starts binding to the telemetry service as soon as it is constructed, and keeps whatever binder
 * the connection callbacks deliver. The bind completes asynchronously, so getService works only
 * after onServiceConnected has run on the main looper. It stops working again once
 * onServiceDisconnected clears the binder, and a service requested in either gap throws.
 */
package app.telemetry;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * The client TelemetryClientFactory builds: binds to the telemetry service, whose binder getService() wraps.
 */
final class TelemetryClient implements Api.Client {
    private IBinder binder;

    TelemetryClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options,
            ConnectionCallbacks connCallbacks, OnConnectionFailedListener connFailedListener) {
        // setPackage limits the bind to that one package, so no other app's service can answer the
        // action.
        Intent intent = new Intent("com.google.android.gms.common.telemetry.service.START").setPackage("com.google.android.gms");
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                binder = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Throws IllegalStateException while no binder is held; otherwise it wraps the current binder
     * in a new proxy on every call.
     */
    ClientTelemetryProxy getService() {
        if (binder == null) {
            throw new IllegalStateException("not connected");
        }
        return new ClientTelemetryProxy(binder);
    }
}
