package app.advertising;

import android.os.Parcel;

/**
 * Booleans on the advertising ID wire are ints: 1 for true, 0 for false; any nonzero int reads as
 * true.
 */
final class ParcelUtils {
    private ParcelUtils() {
    }

    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    /**
     * Writes exactly one int, so readBoolean consumes exactly what this wrote.
     */
    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
