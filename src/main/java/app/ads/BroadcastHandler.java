/*
 * Bundles a holder, an Android Handler and a broadcast listener as final fields; it adds no
 * behaviour of its own.
 */
package app.ads;

import android.os.Handler;

public final class BroadcastHandler {

    public final MultiTypeHolder holder;
    public final Handler handler;
    public final BroadcastListener listener;

    public BroadcastHandler(MultiTypeHolder holder, Handler handler, BroadcastListener listener) {
        this.holder = holder;
        this.handler = handler;
        this.listener = listener;
    }
}
