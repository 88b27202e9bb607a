// Stand-in for Play services' RemoteCall (play-services-base, not served as a jar here).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall<A, ResultT> {
    void accept(A client, TaskCompletionSource<ResultT> taskCompletionSource) throws Exception;
}
