/*
 * Rebuilds an IntValueParcelable from an object header, size and fields that each carry their own
 * header; field id 2 supplies the int.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueParcelableCreator implements Parcelable.Creator<IntValueParcelable> {

    @Override
    public IntValueParcelable createFromParcel(Parcel in) {
        int end = readSize(in, in.readInt());
        end += in.dataPosition();
        int value = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = readSize(in, header);
            int start = in.dataPosition();
            // The low 16 bits are the id; every field is left by jumping to start + size, and a
            // repeated id 2 keeps its last value, or 0 if absent.
            if ((header & 0xFFFF) == 2) {
                value = in.readInt();
            }
            in.setDataPosition(start + size);
        }
        return new IntValueParcelable(value);
    }

    @Override
    public IntValueParcelable[] newArray(int size) {
        return new IntValueParcelable[size];
    }

    // high 16 bits of a header are the size; 0xFFFF means the size follows in an int
    private static int readSize(Parcel in, int header) {
        // For example, 0x00040002 gives 4, while 0xFFFF0002 reads the size from the next int, the
        // form ParcelWriter.beginHeader writes.
        int size = header >>> 16;
        return size == 0xFFFF ? in.readInt() : size;
    }
}
