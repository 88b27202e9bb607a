// Stand-in for Play services' TelemetryData (play-services-base, not served as a jar here): a plain parcelable record.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class TelemetryData implements Parcelable {
    public final int apiId;
    public final String method;

    public TelemetryData(int apiId, String method) {
        this.apiId = apiId;
        this.method = method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(apiId);
        out.writeString(method);
    }
}
