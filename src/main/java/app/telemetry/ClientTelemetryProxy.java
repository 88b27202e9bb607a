/*
 * Binder proxy for the IClientTelemetryService interface: writeTelemetry parcels one TelemetryData
 * and sends it to the remote service with call code 1.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class ClientTelemetryProxy extends zaa implements IInterface {

    ClientTelemetryProxy(IBinder iBinder) {
        super(iBinder,"com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void writeTelemetry(TelemetryData request) {
        try {
            Parcel parcel = zaa();
            zac.zac(parcel, request);
            zad(1, parcel);
        } catch (Throwable thrown) {
            // Any failure, including a checked RemoteException, propagates unchanged; the throw
            // keyword here only satisfies the compiler, because sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (such as RemoteException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
