// Stand-in for Play services' Api (play-services-base, not served as a jar here): pairs a client builder and its key.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api {
    final AbstractClientBuilder builder;

    public Api(String name, AbstractClientBuilder builder, ClientKey key) {
        this.builder = builder;
    }

    public static final class ClientKey {
    }

    public interface Client {
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                ConnectionCallbacks connCallbacks, OnConnectionFailedListener connFailedListener);
    }
}
