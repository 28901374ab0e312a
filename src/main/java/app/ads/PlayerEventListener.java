/*
 * Callback that receives one argument plus a SparseArray of EventTime entries.
 */
package app.ads;

import android.util.SparseArray;

public interface PlayerEventListener {
    void onEvents(com.google.android.gms.internal.ads.a_2 player, SparseArray<EventTime> events);
}
