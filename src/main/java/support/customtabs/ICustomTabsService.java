/*
 * Declares the calls an app makes on a custom tabs service and the client-side proxy that turns
 * them into binder transactions. ServiceStub.asInterface wraps a service binder, returning the
 * local object when it lives in this process and a ServiceProxy otherwise. Each proxy method
 * writes the interface token and its arguments into a parcel, sends them under a fixed transaction
 * code, rethrows any exception the service reported and reads a single int as the boolean result.
 * ServiceParcelUtils provides the flag-prefixed encoding for optional parcelables and lists.
 */
package support.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean warmup(long flags) throws RemoteException;

    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List otherLikelyBundles) throws RemoteException;

    boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) throws RemoteException;

    abstract class ServiceParcelUtils {

        /**
         * Writes 1 then the value, or 0 alone for null, matching the flag the receiving side reads
         * before each optional value.
         */
        private static void writeParcelable(Parcel out, Parcelable value, int flags) {
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, flags);
            } else {
                out.writeInt(0);
            }
        }

        /**
         * A null list is written as -1; otherwise the size comes first and each element follows
         * with its own presence flag. Example: a list holding a Bundle and a null is written as 2,
         * then 1 plus the Bundle, then 0.
         */
        private static void writeParcelableList(Parcel out, List<? extends Parcelable> value, int flags) {
            if (value == null) out.writeInt(-1);
            else {
                int s = value.size();
                out.writeInt(s);

                for (int i = 0; i < s; ++i) {
                    writeParcelable(out, value.get(i), flags);
                }

            }
        }
    }

    abstract class ServiceStub extends Binder implements ICustomTabsService {
        public static ICustomTabsService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) return null;
            IInterface iin = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against a local object registered under this descriptor
            // that does not implement this interface.
            return (iin != null && iin instanceof ICustomTabsService) ? (ICustomTabsService) iin : new ServiceProxy(iBinder);
        }

        private static class ServiceProxy implements ICustomTabsService {
            private IBinder remote;

            ServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean returnValue;
                try {
                    // The token lets the service's stub check that the call is meant for this
                    // interface before it reads the arguments.
                    data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    // Code 3 is newSession; flags 0 make this a two-way call that waits for the
                    // reply.
                    this.remote.transact(3, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply, before the result
                    // is read.
                    reply.readException();
                    returnValue = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return returnValue;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean returnValue;
                try {
                    data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                    data.writeLong(flags);
                    // Code 2 is warmup.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    returnValue = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return returnValue;
            }

            @Override
            public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean returnValue;
                try {
                    data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    ServiceParcelUtils.writeParcelable(data, bundle, 0);
                    // Code 6 is updateVisuals.
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    returnValue = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return returnValue;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this proxy.
                return this.remote;
            }

            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle additionalTrustedOr, List otherLikelyBundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean returnValue;
                try {
                    data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    ServiceParcelUtils.writeParcelable(data, url, 0);
                    ServiceParcelUtils.writeParcelable(data, additionalTrustedOr, 0);
                    // Arguments are written in parameter order, and the service must read them
                    // back in the same order.
                    ServiceParcelUtils.writeParcelableList(data, otherLikelyBundles, 0);
                    // Code 4 is mayLaunchUrl.
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    returnValue = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return returnValue;
            }
        }
    }
}
