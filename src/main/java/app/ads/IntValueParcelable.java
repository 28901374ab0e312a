/*
 * Parcelable wrapping one int, written as a single field inside a header that ParcelWriter opens
 * and closes.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import appsupport.ParcelWriter;
import parcel.AbstractParcelable;

public final class IntValueParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<IntValueParcelable> CREATOR = new IntValueParcelableCreator();

    public final int value;

    public IntValueParcelable(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The position returned here is passed back to finishHeader once the field has been
        // written.
        int header = ParcelWriter.beginHeader(out, 20293);
        // field 2, four bytes long
        out.writeInt(262146);
        out.writeInt(value);
        ParcelWriter.finishHeader(out, header);
    }
}
