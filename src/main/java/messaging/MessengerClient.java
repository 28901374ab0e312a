package messaging;

import android.os.Bundle;

import tasks.PendingTask;

/**
 * Talks to the messaging service; the library's caller hands it in.
 */
public interface MessengerClient {
    /**
     * send gives back a PendingTask rather than the reply itself.
     */
    PendingTask send(Bundle data);
}
