/*
 * Robolectric tests of MultiTypeHolder in its service roles: suppressed-exception lists per
 * throwable, SQL binding and migration, the emoji-aware text field wrapper, string lookup by
 * resource name, mediation failure reporting and HTTP pings. The HTTP tests start a JDK HttpServer
 * on a free loopback port and read what it recorded from the requests queue; stopServer shuts it
 * down after each test. SQL tests work on an in-memory database.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.InputType;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.shaverjokes.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HolderServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled on the server's handler thread and drained by a timed poll on the test thread, so a
     * blocking queue sits between the two.
     */
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    // a server on 127.0.0.1 that records "path?query user-agent" of each request
    private String serverUrl() throws Exception {
        // Port 0 lets the system choose a free port, read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("User-Agent"));
            // Status 204 with length -1 sends no body, so the request completes without content.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Null for tests that never started a server.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * All instances are equal and share one hash code, so only storage keyed by identity can tell
     * two of them apart.
     */
    static class EqualThrowable extends Exception {
        public boolean equals(Object o) { return o instanceof EqualThrowable; }
        public int hashCode() { return 1; }
    }

    @Test
    public void suppressedExceptionsAreKeptPerThrowableIdentity() {
        MultiTypeHolder holder = new MultiTypeHolder(28);
        Throwable first = new EqualThrowable();
        // Without the create flag nothing is added, so an unseen throwable has no list.
        assertNull(holder.getSuppressedExceptions(first, false));
        List<Throwable> list = holder.getSuppressedExceptions(first, true);
        assertSame(list, holder.getSuppressedExceptions(first, true));
        // Once created, the same list comes back whether or not create is asked.
        assertSame(list, holder.getSuppressedExceptions(first, false));
        // An equal but distinct throwable gets its own list, which shows the keys are identities.
        assertNotSame(list, holder.getSuppressedExceptions(new EqualThrowable(), true));
    }

    @Test
    public void sqlArgumentsBindAndMigrationRuns() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The columns declare no types, so each bound value keeps its own storage class in the
        // row.
        new MultiTypeHolder(new AdDatabase(), "CREATE TABLE t (i, l, d, s, b, z, n)").applyMigration(db);
        Object[] args = {1, 2L, 1.5, "s", new byte[] {7}, true, null};
        MultiTypeHolder query = new MultiTypeHolder("INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?)", args);
        // The SQL is compiled first, then bindArguments fills the seven placeholders in order.
        SQLiteStatement statement = db.compileStatement(query.getSql());
        query.bindArguments(new sqliteimpl.FrameworkProgram(statement));
        statement.executeInsert();
        try (Cursor cursor = db.rawQuery("SELECT * FROM t", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
            assertEquals(2L, cursor.getLong(1));
            assertEquals(1.5, cursor.getDouble(2), 0);
            assertEquals("s", cursor.getString(3));
            assertArrayEquals(new byte[] {7}, cursor.getBlob(4));
            // The boolean true is stored as the integer 1 and the Java null as SQL NULL.
            assertEquals(1, cursor.getInt(5));
            assertTrue(cursor.isNull(6));
        }
        // A plain Object has no SQL binding, so binding it is rejected.
        MultiTypeHolder unsupported = new MultiTypeHolder("SELECT ?", new Object[] {new Object()});
        assertThrows(IllegalArgumentException.class,
                () -> unsupported.bindArguments(new sqliteimpl.FrameworkProgram(db.compileStatement("SELECT ?"))));
        db.close();
    }

    @Test
    public void textFieldWrapsInputConnectionUntilDisabled() {
        EditText editText = new EditText(context);
        MultiTypeHolder holder = new MultiTypeHolder(editText);
        InputConnection base = new BaseInputConnection(editText, true);
        EditorInfo info = new EditorInfo();
        // A null base connection gives null rather than a wrapper.
        assertNull(holder.createInputConnection(null, info));
        assertNotSame(base, holder.createInputConnection(base, info));
        // Disabling emoji support makes the holder hand back the base connection itself.
        holder.setEmojiEnabledState(false);
        assertSame(base, holder.createInputConnection(base, info));
        // Attributes without emojiCompatEnabled switch wrapping back on, so enabled is the
        // default.
        holder.applyAttributes(Robolectric.buildAttributeSet().build(), 0);
        assertNotSame(base, holder.createInputConnection(base, info));
        holder.applyAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.emojiCompatEnabled, "false").build(), 0);
        assertSame(base, holder.createInputConnection(base, info));

        // Input type and focusability are set directly on the view, and restoreEditTextState
        // leaves both as it finds them.
        editText.setRawInputType(InputType.TYPE_CLASS_PHONE);
        editText.setFocusable(false);
        holder.restoreEditTextState();
        assertEquals(InputType.TYPE_CLASS_PHONE, editText.getInputType());
        assertFalse(editText.isFocusable());
    }

    @Test
    public void stringResourceByName() {
        MultiTypeHolder holder = new MultiTypeHolder(context);
        assertEquals(context.getString(R.string.common_google_play_services_unknown_issue),
                holder.getStringResource("common_google_play_services_unknown_issue"));
        // An unknown name gives null instead of throwing.
        assertNull(holder.getStringResource("no_such_string"));
    }

    @Test
    public void mediationFailureReachesCallbackAndForwarder() {
        List<String> calls = new ArrayList<>();
        MediationAdCallback callback = new MediationAdCallback() {
            public void onAdFailedWithError(adapi.AdErrorParcel e) { calls.add(e.code + e.message + e.domain); }
            public void onAdFailedWithMessage(int code, String message) { calls.add(code + message); }
            public void onAdFailedWithCode(int code) { calls.add("" + code); }
        };
        adapi.AdLoadError error = new adapi.AdLoadError(3, "no fill", "ads");
        new MultiTypeHolder(new MediationAdapterHolder(new StringBuilder()), callback).onAdFailed(error);
        // One failure reaches all three callback forms in turn: full error, then code and message,
        // then code alone.
        assertEquals(Arrays.asList("3no fillads", "3no fill", "3"), calls);
        // The log line starts with the held adapter's class name followed directly by failed.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("java.lang.StringBuilderfailed")));

        MediationAdCallback failing = new MediationAdCallback() {
            public void onAdFailedWithError(adapi.AdErrorParcel e) throws android.os.RemoteException {
                throw new android.os.RemoteException("gone");
            }
            public void onAdFailedWithMessage(int code, String message) { }
            public void onAdFailedWithCode(int code) { }
        };
        // A RemoteException from the callback is logged with its throwable rather than escaping
        // onAdFailed.
        new MultiTypeHolder(new MediationAdapterHolder(""), failing).onAdFailed(error);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable instanceof android.os.RemoteException));

        List<adapi.AdErrorParcel> forwarded = new ArrayList<>();
        // With a forwarder in place of the adapter holder, the error is passed on as a parcel that
        // keeps its message.
        new MultiTypeHolder((MediationEventForwarder) forwarded::add, callback).onAdFailed(error);
        assertEquals("no fill", forwarded.get(0).message);
    }

    @Test
    public void urlReportReachesServer() throws Exception {
        String url = serverUrl() + "/report?id=1";
        // The second constructor argument is sent as the User-Agent header.
        new MultiTypeHolder(context, "TestAgent/1").onStringResult(url);
        // Waits up to ten seconds, since the request may be sent from another thread.
        assertEquals("GET /report?id=1 TestAgent/1", requests.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void signalUriIsPassedOnAndPinged() throws Exception {
        List<String> results = new ArrayList<>();
        UriResultCallback callback = new UriResultCallback() {
            public void onSuccess(List<Uri> uris) { results.add(uris.toString()); }
            public void onError(String message) { results.add(message); }
        };
        adquery.SignalHandler handler = new adquery.SignalHandler(true, "signal", new adutil.AdUtils());
        MultiTypeHolder holder = new MultiTypeHolder(handler, callback);
        Uri uri = Uri.parse(serverUrl() + "/ad?id=2");
        holder.onUriReceived(uri);
        // One ping is counted as pending right after the URI arrives.
        assertEquals(1, handler.pendingCount.get());
        // The request shows signal=1 appended to the URI's existing query.
        assertTrue(requests.poll(10, TimeUnit.SECONDS).startsWith("GET /ad?id=2&signal=1 "));
        holder.onFailure(new Exception("boom"));
        // Success gets a one-element list with the URI; failure is reported as Internal error
        // followed by the message.
        assertEquals(Arrays.asList("[" + uri + "]", "Internal error: boom"), results);
    }
}
