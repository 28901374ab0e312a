/*
 * Robolectric tests that build MultiTypeHolder from different constructor argument pairs and drive
 * it as a task continuation, runnable, listener or event source. Every double appends what it
 * receives to got, so each test checks that list's contents and order. Continuations run through
 * Runnable::run on tasks that are already complete, so the chained outcome is ready as soon as
 * continueWithTask returns.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.a_2;
import com.google.android.gms.internal.ads.o_2;

import java.lang.ref.WeakReference;
import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class HolderCallbacksTest {

    private final List<Object> got = new ArrayList<>();

    @Test
    public void messengerReplyIsSentAgainOnlyForMessengerReplies() {
        Bundle request = new Bundle();
        Bundle newReply = new Bundle();
        // The client records each bundle it is asked to send and answers with a successful task
        // holding newReply.
        MultiTypeHolder holder = new MultiTypeHolder((messaging.MessengerClient) data -> {
            got.add(data);
            return new PendingTask(newReply, null);
        }, request);
        Bundle messengerReply = new Bundle();
        // This key is all that separates this bundle from other below, and only it makes the
        // holder send request again.
        messengerReply.putString("google.messenger", "");
        // The holder returns the client's task, which continueWithTask unwraps, so the chained
        // result is newReply rather than the messenger reply.
        assertSame(newReply, new PendingTask(messengerReply, null).continueWithTask(Runnable::run, holder).getResult());
        assertEquals(Collections.singletonList(request), got);
        Bundle other = new Bundle();
        assertSame(other, new PendingTask(other, null).continueWithTask(Runnable::run, holder).getResult());
        // A failed task stays failed without reaching the client, as the count of one below
        // confirms.
        assertFalse(new PendingTask(null, new Exception()).continueWithTask(Runnable::run, holder).isSuccessful());
        assertEquals(1, got.size());
    }

    @Test
    public void engineFailureMarksStateAndReleasesEntry() {
        EngineState state = new EngineState();
        // invoke both marks the state with status 1 and runs the release callback.
        new MultiTypeHolder(state, () -> got.add("released")).invoke();
        assertEquals(1, state.status);
        assertEquals(Collections.singletonList("released"), got);
    }

    @Test
    public void nativeAdClicksOnlyWithClickableAssetAndPassesTouchAndJson() {
        Map<String, WeakReference<View>> views = new HashMap<>();
        JSONObject info = new JSONObject();
        JSONObject state = new JSONObject();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        MultiTypeHolder holder = new MultiTypeHolder(new NativeAdController() {
            public Map<String, WeakReference<View>> getAssetViews() { return views; }
            public void onClick(android.view.ViewGroup clicked) { got.add(clicked); }
            public void onTouch(View view, MotionEvent event) { got.add(event); }
            public JSONObject getInfoJson() { return info; }
            public JSONObject getStateJson() { return state; }
        }, container);
        views.put("other", new WeakReference<>(container));
        holder.invoke();
        assertTrue(got.isEmpty());
        // Adding the last clickable key is enough for invoke to pass the container to onClick.
        views.put(AssetKeys.CLICKABLE.get(AssetKeys.CLICKABLE.size() - 1), new WeakReference<>(container));
        holder.invoke();
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        holder.onTouch(event);
        assertEquals(Arrays.asList(container, event), got);
        assertSame(info, holder.getJsonInfo());
        assertSame(state, holder.getJsonState());
    }

    @Test
    public void reportReachesHolderListener() {
        ReportEvent event = new ReportEvent();
        new MultiTypeHolder(new ReportHolder(got::add), event).invoke();
        assertEquals(Collections.singletonList(event), got);
    }

    @Test
    public void eventBundleIsLogged() {
        Bundle bundle = new Bundle();
        // The logger receives an empty origin, the stored name and the same bundle.
        new MultiTypeHolder("key", bundle).sendBundle((origin, name, params) -> got.addAll(Arrays.asList(origin, name, params)));
        assertEquals(Arrays.asList("", "key", bundle), got);
    }

    @Test
    public void keyValueAndHandlerAreDelivered() {
        // The cast gives the lambda its target type; key and value arrive in constructor order,
        // making brandmodel.
        new MultiTypeHolder("brand", "model").deliverResult((KeyValueListener) (key, value) -> got.add(key + value));
        MessageHandler handler = new MessageHandler() { };
        new MultiTypeHolder("name", handler).onUriReceived((MessageRouter) (name, h) -> got.addAll(Arrays.asList(name, h)));
        assertEquals(Arrays.asList("brandmodel", "name", handler), got);
    }

    @Test
    public void mapSnapshotIsUnmodifiableAndKept() {
        // With this constructor argument the first field is a mutable map, filled directly before
        // the snapshot is taken.
        MultiTypeHolder holder = new MultiTypeHolder(11);
        ((Map<String, String>) holder.first).put("a", "1");
        Map<String, String> snapshot = holder.getUnmodifiableMap();
        assertEquals(Collections.singletonMap("a", "1"), snapshot);
        assertThrows(UnsupportedOperationException.class, () -> snapshot.put("b", "2"));
        // A second call returns the kept snapshot rather than a new one.
        assertSame(snapshot, holder.getUnmodifiableMap());
    }

    @Test
    public void providerSetHoldsValuesAndCollectionElements() {
        ValueHolder value = new ValueHolder();
        MultiTypeHolder holder = new MultiTypeHolder(1, 1).addItem(new ValueSupplier(value))
                .addItemToSecond(() -> Arrays.asList("b", "c"));
        // Set after registration, so the supplier is read only when get is called.
        value.value = "a";
        // The set holds the single value plus each element of the collection: a, b and c.
        Set<Object> set = (Set<Object>) holder.createPair().get();
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), set);
        assertThrows(UnsupportedOperationException.class, () -> set.add("d"));
    }

    @Test
    public void eventIsPostedToHandlerLooper() {
        EventData data = new EventData();
        // The main looper stays paused under Robolectric, so postEvent only queues the delivery.
        new MultiTypeHolder(new Handler(Looper.getMainLooper()), got::add).postEvent(data);
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(data), got);
    }

    @Test
    public void playerEventsNeedListenerAndEventTimes() {
        List<SparseArray<EventTime>> received = new ArrayList<>();
        PlayerEventListener listener = (player, events) -> received.add(events);
        EventTime time = new EventTime();
        // Each holder pairs the event time with another payload; deliverResult accepts the player
        // listener and rejects other objects with a ClassCastException.
        for (MultiTypeHolder holder : Arrays.asList(new MultiTypeHolder(time, new Exception()),
                new MultiTypeHolder(time, new LoadInfo()), new MultiTypeHolder(time, new FormatInfo()))) {
            // These calls do not reach the events method, since received later holds one entry
            // only.
            holder.deliverResult(listener);
            assertThrows(ClassCastException.class, () -> holder.deliverResult(new Object()));
        }
        o_2 source = new o_2();
        source.q.put(1, time);
        source.q.put(4, time);
        MultiTypeHolder holder = new MultiTypeHolder(source, new a_2());
        // Both flags 1 and 4 have stored times, so the listener gets one array of two entries, 4
        // mapping to the stored time.
        holder.onEventsReceived(listener, new EventFlags(1, 4));
        assertEquals(1, received.size());
        assertEquals(2, received.get(0).size());
        assertSame(time, received.get(0).get(4));
        // Flag 2 has no stored time, so its lookup ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> holder.onEventsReceived(listener, new EventFlags(1, 2)));
    }
}
