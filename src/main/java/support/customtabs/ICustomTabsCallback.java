/*
 * Declares the callback a custom tabs service uses to report navigation, messages, resizes and
 * relationship checks back to the app, together with the binder stub that receives those calls.
 * CallbackStub registers itself under DESCRIPTOR, and onTransact unpacks each incoming transaction
 * code into the matching method, reading arguments in the exact order the sender wrote them.
 * CallbackParcelUtils supplies the flag-prefixed encoding for optional parcelable arguments and
 * results.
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

public interface ICustomTabsCallback extends IInterface {
    /**
     * Replacing '$' with '.' yields the dotted interface name that both sides must agree on for
     * the interface token check.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void onNavigationEvent(int navigationEvent, Bundle extras);

    void onPostMessage(String message, Bundle extras);

    void onMessageChannelReady(Bundle extras);

    void extraCallback(String callbackName, Bundle args);

    Bundle extraCallbackWithResult(String callbackName, Bundle args);

    void onActivityResized(int height, int width, Bundle extras);

    void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras);

    abstract class CallbackParcelUtils {

        /**
         * Reads a presence flag first: nonzero means a value follows and is built by the creator,
         * and 0 means null.
         */
        private static Object readParcelable(Parcel in, Parcelable.Creator creator) {
            return in.readInt() != 0 ? creator.createFromParcel(in) : null;
        }

        /**
         * Mirrors readParcelable by writing 1 and the value, or 0 alone for null.
         */
        private static void writeParcelable(Parcel out, Parcelable value, int flags) {
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, flags);
            } else out.writeInt(0);
        }

    }

    abstract class CallbackStub extends Binder implements ICustomTabsCallback {
        public CallbackStub() {
            // Registers this object as the local implementation, so a caller in the same process
            // gets it directly instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Calls in the user range must start with the matching interface token;
            // INTERFACE_TRANSACTION lies outside that range and is answered below with the
            // descriptor.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) data.enforceInterface(descriptor);
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else {
                Bundle _result;
                switch (code) {
                    case 2:
                        this.onNavigationEvent(data.readInt(), (Bundle) CallbackParcelUtils.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 3:
                        this.extraCallback(data.readString(), (Bundle) CallbackParcelUtils.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 4:
                        this.onMessageChannelReady((Bundle) CallbackParcelUtils.readParcelable(data, Bundle.CREATOR));
                        // Only codes 4, 5 and 7 write a reply header; the other cases return
                        // without touching the reply.
                        reply.writeNoException();
                        return true;
                    case 5:
                        this.onPostMessage(data.readString(), (Bundle) CallbackParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 6:
                        // Reads in order: the relation int, an optional Uri, an int where nonzero
                        // means true, then optional extras.
                        this.onRelationshipValidationResult(data.readInt(), (Uri) CallbackParcelUtils.readParcelable(data, Uri.CREATOR), data.readInt() != 0, (Bundle) CallbackParcelUtils.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 7:
                        _result = this.extraCallbackWithResult(data.readString(), (Bundle) CallbackParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        // The result uses the same flag encoding, so a null Bundle goes back as a
                        // single 0.
                        CallbackParcelUtils.writeParcelable(reply, _result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        return true;
                    case 8:
                        // Java evaluates arguments left to right, so the first int read is the
                        // height and the second the width.
                        this.onActivityResized(data.readInt(), data.readInt(), (Bundle)CallbackParcelUtils.readParcelable(data, Bundle.CREATOR));
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
