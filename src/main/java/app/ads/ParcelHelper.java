package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {

    /**
     * Reads an object written after an int flag; a flag of 0 means null.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero flag means an object follows, and it is read with the creator.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
