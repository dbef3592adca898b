/*
 * Base for client-side binder proxies. It keeps the remote IBinder, builds request parcels that
 * begin with a fixed interface token, and performs a blocking transaction whose reply goes back to
 * the caller. Subclasses call newInterfaceParcel, write any arguments, call transactAndReadReply,
 * read the result and then recycle the reply.
 */
package app.advertising;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractAdvertisingIdProxy implements IInterface {
    private final IBinder binder;
    private final String interfaceName;

    protected AbstractAdvertisingIdProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.interfaceName = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The request is always recycled in finally, so callers must not reuse it. On success the
     * reply belongs to the caller, who must recycle it. On a RuntimeException the reply is
     * recycled before the exception is rethrown. Flag 0 makes the call wait for the reply.
     */
    protected final Parcel transactAndReadReply(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, request, reply, 0);
            // Rethrows any exception the remote side wrote at the head of the reply before the
            // caller reads data.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    protected final Parcel newInterfaceParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.interfaceName);
        return request;
    }
}
