// Stand-in for Play services' TaskApiCall (play-services-base, not served as a jar here).
package com.google.android.gms.common.api.internal;

public class TaskApiCall {
    public final RemoteCall call;

    TaskApiCall(RemoteCall call) {
        this.call = call;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private RemoteCall call;

        /**
         * Ignored here; Play services checks these features before running the call.
         */
        public Builder setFeatures(Object... features) {
            return this;
        }

        public Builder setAutoResolveMissingFeatures(boolean autoResolve) {
            return this;
        }

        public Builder run(RemoteCall call) {
            this.call = call;
            return this;
        }

        public TaskApiCall build() {
            return new TaskApiCall(call);
        }
    }
}
