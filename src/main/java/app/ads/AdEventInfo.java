/*
 * Parcelable pair of an event name and its data string, rebuilt on the receiving side by CREATOR.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.AbstractParcelable;

/**
 * An app event that an ad sends to its listener.
 */
public final class AdEventInfo extends AbstractParcelable {

    /**
     * Reads name, then data, matching writeToParcel's order; swapping either side would exchange
     * the two values.
     */
    public static final Parcelable.Creator<AdEventInfo> CREATOR = new Parcelable.Creator<AdEventInfo>() {
        @Override
        public AdEventInfo createFromParcel(Parcel in) {
            return new AdEventInfo(in.readString(), in.readString());
        }

        @Override
        public AdEventInfo[] newArray(int size) {
            return new AdEventInfo[size];
        }
    };

    public final String name;
    public final String data;

    public AdEventInfo(String name, String data) {
        this.name = name;
        this.data = data;
    }

    /**
     * Writes name, then data; any change to this order needs the same change in CREATOR.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(data);
    }
}
