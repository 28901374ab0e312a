/*
 * Immutable ad load error holding code, message and domain; toErrorParcel copies the three into an
 * AdErrorParcel so they can go through a Parcel.
 */
package adapi;

public final class AdLoadError {

    public final int code;
    public final String message;
    public final String domain;

    public AdLoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public AdErrorParcel toErrorParcel() {
        return new AdErrorParcel(code, message, domain);
    }
}
