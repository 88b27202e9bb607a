// Stand-in for Play services' RemoteCall (play-services-base, not served as a jar here).
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskCompletionSource) throws Exception;
}
