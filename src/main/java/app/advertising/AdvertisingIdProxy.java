/*
 * Implements AdvertisingIdService over a remote binder. Each method writes the interface token and
 * any argument, transacts with its own fixed code, reads one value from the reply and recycles the
 * reply.
 */
package app.advertising;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AbstractAdvertisingIdProxy implements AdvertisingIdService {
    /**
     * Package-private, so instances are made only within app.advertising.
     */
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override // app.advertising.AdvertisingIdService
    public final String getId() throws RemoteException {
        Parcel request = newInterfaceParcel();
        // Transaction code 1 returns the id as a string.
        Parcel reply = transactAndReadReply(1, request);
        String id = reply.readString();
        // transactAndReadReply leaves the reply to the caller, so it is recycled here once the
        // value has been read.
        reply.recycle();
        return id;
    }

    @Override // app.advertising.AdvertisingIdService
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel request = newInterfaceParcel();
        // Code 6 replies with one boolean, read through ParcelUtils.
        Parcel reply = transactAndReadReply(6, request);
        boolean enabled = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override // app.advertising.AdvertisingIdService
    public final boolean setLimitAdTrackingEnabled(boolean limit) throws RemoteException {
        Parcel request = newInterfaceParcel();
        // The argument follows the interface token, in the order the remote side reads it. The
        // reply to code 2 is a boolean.
        ParcelUtils.writeBoolean(request, limit);
        Parcel reply = transactAndReadReply(2, request);
        boolean enabled = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return enabled;
    }
}
