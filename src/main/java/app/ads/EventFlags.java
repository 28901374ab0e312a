/*
 * Wraps the given int array without copying it; size and get read straight from that array.
 */
package app.ads;

public final class EventFlags {

    public final int[] flags;

    public EventFlags(int... flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.length;
    }

    public int get(int index) {
        return flags[index];
    }
}
