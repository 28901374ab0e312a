/*
 * Carries an ad error's code, message and domain across a Parcel, writing them in that order; any
 * reader must take them back in the same order.
 */
package adapi;

import android.os.Parcel;

import parcel.AbstractParcelable;

public final class AdErrorParcel extends AbstractParcelable {

    public final int code;
    public final String message;
    public final String domain;

    public AdErrorParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
