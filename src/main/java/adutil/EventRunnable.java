/*
 * Runnable that, when run, passes its stored EventData to the listener kept in the holder's second
 * slot.
 */
package adutil;

import app.ads.EventData;
import app.ads.MainThreadListener;
import app.ads.MultiTypeHolder;

/**
 * Hands the data to the holder's listener.
 */
public final class EventRunnable implements Runnable {

    public final MultiTypeHolder holder;
    public final EventData data;

    public EventRunnable(MultiTypeHolder holder, EventData data) {
        this.holder = holder;
        this.data = data;
    }

    /**
     * Throws ClassCastException if holder.second is not a MainThreadListener.
     */
    @Override
    public void run() {
        ((MainThreadListener) holder.second).onEvent(data);
    }
}
