/*
 * Declares the advertising-ID binder interface: read the id, read the limit-ad-tracking flag and
 * set it. Every call may throw RemoteException.
 */
package app.advertising;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;

    boolean setLimitAdTrackingEnabled(boolean limit) throws RemoteException;
}
