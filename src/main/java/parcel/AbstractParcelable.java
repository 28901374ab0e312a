/*
 * Parcelable base whose describeContents returns 0, reporting no special contents.
 */
package parcel;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
