package app.advertising;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the advertising ID service. Each call writes the token, transacts, reads one
 * value and recycles the reply.
 */
public final class AdvertisingIdProxy extends AbstractAdvertisingIdProxy implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override // app.advertising.AdvertisingIdService
    public final String getId() throws RemoteException {
        Parcel parcelNewInterfaceParcel = newInterfaceParcel();
        // Transaction codes must match the service's own numbering, or a different remote method
        // is called.
        Parcel parcelTransactAndReadReply = transactAndReadReply(1, parcelNewInterfaceParcel);
        String string = parcelTransactAndReadReply.readString();
        // Recycled here because transactAndReadReply hands ownership of the reply to the caller.
        parcelTransactAndReadReply.recycle();
        return string;
    }

    @Override // app.advertising.AdvertisingIdService
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcelNewInterfaceParcel = newInterfaceParcel();
        // Each method sends its own code, and the reply layout must match what the service writes
        // for that code.
        Parcel parcelTransactAndReadReply = transactAndReadReply(6, parcelNewInterfaceParcel);
        boolean enabled = ParcelUtils.readBoolean(parcelTransactAndReadReply);
        parcelTransactAndReadReply.recycle();
        return enabled;
    }

    @Override // app.advertising.AdvertisingIdService
    public final boolean setLimitAdTrackingEnabled(boolean z) throws RemoteException {
        Parcel parcelNewInterfaceParcel = newInterfaceParcel();
        ParcelUtils.writeBoolean(parcelNewInterfaceParcel, z);
        Parcel parcelTransactAndReadReply = transactAndReadReply(2, parcelNewInterfaceParcel);
        boolean enabled = ParcelUtils.readBoolean(parcelTransactAndReadReply);
        parcelTransactAndReadReply.recycle();
        return enabled;
    }
}
