package appsupport;

import android.os.Parcel;

public final class ParcelWriter {

    /**
     * Writes an object header with a length placeholder and returns the position after it.
     */
    public static int beginHeader(Parcel out, int id) {
        // The high 16 bits 0xFFFF say the size comes in the next int, which is written here as a
        // placeholder 0.
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Writes the length of what follows the header into its placeholder.
     */
    public static void finishHeader(Parcel out, int start) {
        int end = out.dataPosition();
        // start minus 4 is the placeholder. For example, begun at 0, the header ends at 8; after
        // one int, 4 is written there.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
