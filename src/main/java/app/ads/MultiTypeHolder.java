/*
 * One class plays many roles: each constructor sets a tag and stores two objects in first and
 * second, and the interface methods cast those objects back according to that tag. Methods that
 * switch on tag pick a branch per role, while the rest assume one particular constructor was used,
 * so each must only be called on a holder built by the matching constructor. Roles include SQL
 * statements with bound arguments, emoji-aware text fields, mediation ad callbacks, key-manager
 * wrappers that parse keys and build primitives, a throwable-keyed list registry and a lazily
 * copied string map.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.shaverjokes.R;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONObject;

// Shared implementation of many callback types; the tag selects the behaviour.
public class MultiTypeHolder implements sqlite.SqlQuery, StringCallback, customevent.CustomEventCallback, OutcomeCallback,
        tasks.TaskContinuation, ListenerEvent, ListenerFlagsEvent, ValueCallback, mediation.MediationLoadCallback,
        SimpleAction, NativeTouchHandler, BundleSender, DatabaseAction, DatabaseCallback {

    /**
     * Picks the role; each constructor sets it, and the switch statements below read it.
     */
    public int tag;
    /**
     * Role-dependent payloads; which object sits in which field varies per tag, and tags 5, 14 and
     * 15 store the second constructor argument in first.
     */
    public Object first;
    public Object second;

    /**
     * Only tags 11, 26 and 28 allocate anything here; any other tag leaves both fields null. Tag
     * 26 stores the same SharedState in first and inside the wrapper in second, so both refer to
     * one state object.
     */
    public MultiTypeHolder(int tag) {
        this.tag = tag;
        if (tag == 11) {
            first = new HashMap<>();
        } else if (tag == 26) {
            SharedState state = new SharedState();
            first = state;
            second = new StateWrapper(state);
        } else if (tag == 28) {
            // Initial capacity 16, load factor 0.75 and concurrency level 10; the queue collects
            // cleared weak keys for getSuppressedExceptions to purge.
            first = new ConcurrentHashMap<>(16, 0.75F, 10);
            second = new ReferenceQueue<>();
        }
    }

    /**
     * Tag 29 holds two provider lists for createPair; a count of zero gives an immutable empty
     * list, so nothing may be added to that side later.
     */
    public MultiTypeHolder(int firstCapacity, int secondCapacity) {
        tag = 29;
        first = firstCapacity == 0 ? Collections.emptyList() : new ArrayList<>(firstCapacity);
        second = secondCapacity == 0 ? Collections.emptyList() : new ArrayList<>(secondCapacity);
    }

    /**
     * Tag 5 keeps the result callback in first and the signal handler in second, the reverse of
     * the argument order.
     */
    public MultiTypeHolder(adquery.SignalHandler handler, UriResultCallback callback) {
        tag = 5;
        second = handler;
        first = callback;
    }

    public MultiTypeHolder(Context context) {
        tag = 7;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        first = resources;
        // The package name is taken from a known resource so getStringResource can look up further
        // strings by name in the same package.
        second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public MultiTypeHolder(Context context, Handler handler, BroadcastListener listener) {
        tag = 8;
        // The application context is kept instead of the passed one, and the broadcast handler
        // gets a reference back to this holder.
        first = context.getApplicationContext();
        second = new BroadcastHandler(this, handler, listener);
    }

    public MultiTypeHolder(Context context, String value) {
        tag = 3;
        first = context;
        second = value;
    }

    public MultiTypeHolder(Handler handler, MainThreadListener listener) {
        tag = 10;
        Objects.requireNonNull(handler);
        first = handler;
        second = listener;
    }

    public MultiTypeHolder(EditText editText) {
        tag = 1;
        first = editText;
        second = new emoji.EmojiHelper(editText, false);
    }

    public MultiTypeHolder(CustomEventAdapter adapter, mediation.MediationListener listener) {
        tag = 4;
        first = adapter;
        second = listener;
    }

    public MultiTypeHolder(com.google.android.gms.internal.ads.o_2 source, com.google.android.gms.internal.ads.a_2 player) {
        tag = 13;
        first = source;
        second = player;
    }

    public MultiTypeHolder(messaging.MessengerClient client, Bundle data) {
        tag = 6;
        first = client;
        second = data;
    }

    public MultiTypeHolder(String sql) {
        // Delegates to the tag 2 constructor with no bind arguments, so bindArguments binds
        // nothing.
        this(sql, (Object[]) null);
    }

    public MultiTypeHolder(String key, Bundle data) {
        tag = 18;
        first = key;
        second = data;
    }

    public MultiTypeHolder(String key, String value) {
        tag = 20;
        first = key;
        second = value;
    }

    public MultiTypeHolder(String eventName, MessageHandler handler) {
        tag = 23;
        first = eventName;
        second = handler;
    }

    public MultiTypeHolder(String sql, Object[] args) {
        tag = 2;
        first = sql;
        second = args;
    }

    public MultiTypeHolder(Executor executor, AdLoadTask task) {
        tag = 22;
        first = executor;
        second = task;
    }

    public MultiTypeHolder(EngineState state, EngineEntry entry) {
        tag = 14;
        second = state;
        first = entry;
    }

    public MultiTypeHolder(MediationAdapterHolder adapterHolder, MediationAdCallback callback) {
        tag = 15;
        second = adapterHolder;
        first = callback;
    }

    public MultiTypeHolder(MediationEventForwarder forwarder, MediationAdCallback callback) {
        tag = 16;
        first = forwarder;
        second = callback;
    }

    public MultiTypeHolder(EventTime eventTime, Exception cause) {
        tag = 12;
        first = eventTime;
        second = cause;
    }

    public MultiTypeHolder(EventTime eventTime, LoadInfo info) {
        tag = 19;
        first = eventTime;
        second = info;
    }

    public MultiTypeHolder(EventTime eventTime, FormatInfo info) {
        tag = 17;
        first = eventTime;
        second = info;
    }

    public MultiTypeHolder(AdLoaderState state, AdListenerInterface listener) {
        tag = 0;
        first = state;
        second = listener;
    }

    public MultiTypeHolder(NativeAdController controller, ViewGroup container) {
        tag = 21;
        first = controller;
        second = container;
    }

    public MultiTypeHolder(AdDatabase database, String statement) {
        tag = 24;
        first = database;
        second = statement;
    }

    public MultiTypeHolder(ReportHolder holder, ReportEvent event) {
        tag = 25;
        first = holder;
        second = event;
    }

    public MultiTypeHolder(InternalKeyManager keyManager, Class primitiveClass) {
        tag = 27;
        // Rejects a class the key manager does not list, except Void, which is accepted here but
        // refused later by getPrimitive.
        if (!keyManager.supportedPrimitives().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s",
                    keyManager.toString(), primitiveClass.getName()));
        }
        first = keyManager;
        second = primitiveClass;
    }

    @Override
    public void onAdFailed(adapi.AdLoadError error) {
        // Tag 15 logs the error and reports it to the rewarded callback in three forms; any other
        // tag, such as 16, forwards only the error parcel.
        switch (tag) {
            case 15: {
                // first is the callback, second the adapter holder
                MediationAdCallback rewardedAdCallback = (MediationAdCallback) first;
                MediationAdapterHolder adapterHolder = (MediationAdapterHolder) second;
                try {
                    String className = adapterHolder.adapter.getClass().getCanonicalName();
                    adutil.AdLog.logWarning(className + "failed to loaded mediation ad: ErrorCode = " + error.code
                            + ". ErrorMessage = " + error.message + ". ErrorDomain = " + error.domain);
                    // The three calls run in this order; a RemoteException from one skips the rest
                    // and is only logged.
                    rewardedAdCallback.onAdFailedWithError(error.toErrorParcel());
                    rewardedAdCallback.onAdFailedWithMessage(error.code, error.message);
                    rewardedAdCallback.onAdFailedWithCode(error.code);
                } catch (RemoteException e) {
                    adutil.AdLog.logError("", e);
                }
                break;
            }
            default: {
                // tag 16: first is the event forwarder
                MediationEventForwarder forwarder = (MediationEventForwarder) first;
                try {
                    forwarder.onAdFailed(error.toErrorParcel());
                } catch (RemoteException e) {
                    adutil.AdLog.logError("", e);
                }
                break;
            }
        }
    }

    @Override
    public void deliverResult(Object result) {
        switch (tag) {
            case 12: {
                // only checks the listener type
                PlayerEventListener response = (PlayerEventListener) result;
                break;
            }
            case 17: {
                // only checks the listener type
                PlayerEventListener response = (PlayerEventListener) result;
                break;
            }
            case 19: {
                // only checks the listener type
                PlayerEventListener response = (PlayerEventListener) result;
                break;
            }
            // Tag 20: passes the stored key and value pair to the listener given as the result.
            default: {
                String key = (String) first;
                String value = (String) second;
                ((KeyValueListener) result).onKeyValue(key, value);
                break;
            }
        }
    }

    @Override
    public void onUriReceived(Object data) {
        switch (tag) {
            case 5: {
                // first is the result callback, second the signal handler
                Uri assetUri = (Uri) data;
                try {
                    adquery.SignalHandler serviceRef = (adquery.SignalHandler) second;
                    // The counter is raised before the callback runs, so it counts the URI even if
                    // onSuccess throws.
                    serviceRef.pendingCount.getAndIncrement();
                    List<Uri> uriList = Collections.singletonList(assetUri);
                    ((UriResultCallback) first).onSuccess(uriList);
                    // When enabled, the same asset URI is extended by appendParameter with the
                    // handler's parameterValue and "1", then pinged as a string.
                    if (serviceRef.appendsParameters) {
                        Uri pingUri = adquery.SignalHandler.appendParameter(assetUri,
                                serviceRef.parameterValue,
                                "1");
                        serviceRef.pinger.ping(pingUri.toString());
                    }
                } catch (RemoteException e) {
                    adutil.AdLog.logError("", e);
                }
                break;
            }
            // Tag 23: registers the stored handler under the stored event name on the router
            // passed in.
            default: {
                MessageRouter router = (MessageRouter) data;
                String eventName = (String) first;
                MessageHandler handler = (MessageHandler) second;
                router.registerHandler(eventName, handler);
                break;
            }
        }
    }

    /**
     * Tag 6: if the finished task succeeded with a bundle holding a "google.messenger" entry,
     * sends the stored bundle through the client and returns that send task chained with
     * ResultContinuation; on failure, a null result or a missing key, the original task is
     * returned unchanged. Runnable::run runs the continuation directly on whichever thread
     * completes the send.
     */
    @Override
    public Object unwrapTaskResult(tasks.PendingTask tagTask) {
        messaging.MessengerClient client = (messaging.MessengerClient) first;
        Bundle data = (Bundle) second;
        Objects.requireNonNull(client);
        if (tagTask.isSuccessful()) {
            Bundle result = (Bundle) tagTask.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                return client.send(data).continueWithTask(Runnable::run, messaging.ResultContinuation.INSTANCE);
            }
        }
        return tagTask;
    }

    /**
     * Tag 2: binds each stored argument by its runtime type, and a null arguments array binds
     * nothing. Example: {"a", null, 5} binds string "a" at 1, null at 2 and long 5 at 3.
     */
    @Override
    public void bindArguments(sqlite.SqlProgram binder) {
        Object[] args = (Object[]) second;
        if (args != null) {
            // bind positions are 1-based
            int index = 0;
            for (Object value : args) {
                index++;
                // Floats and Doubles become doubles; Long, Integer, Short and Byte become longs; a
                // Boolean becomes 1 or 0.
                if (value == null) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindNull(index);
                } else if (value instanceof byte[]) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindBlob(index, (byte[]) value);
                } else if (value instanceof Float) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindDouble(index, (Float) value);
                } else if (value instanceof Double) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindDouble(index, (Double) value);
                } else if (value instanceof Long) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindLong(index, (Long) value);
                } else if (value instanceof Integer) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindLong(index, (Integer) value);
                } else if (value instanceof Short) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindLong(index, (Short) value);
                } else if (value instanceof Byte) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindLong(index, (Byte) value);
                } else if (value instanceof String) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindString(index, (String) value);
                } else if (value instanceof Boolean) {
                    ((sqliteimpl.FrameworkProgram) binder).delegate.bindLong(index, ((Boolean) value) ? 1L : 0L);
                } else {
                    // Any other type aborts binding at that position; earlier positions stay
                    // bound.
                    throw new IllegalArgumentException("Cannot bind " + value + " at index " + index
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    public InputConnection createInputConnection(InputConnection base, EditorInfo editorInfo) {
        emoji.EmojiHelper emojiHelper = (emoji.EmojiHelper) second;
        Objects.requireNonNull(emojiHelper);
        // A null base connection yields null rather than a wrapped one, but only after the helper
        // itself was checked.
        if (base == null) {
            return null;
        }
        return emojiHelper.impl.wrapInputConnection(base, editorInfo);
    }

    /**
     * Tag 1: toggles emoji handling on the helper built in the constructor.
     */
    public void setEmojiEnabledState(boolean enabled) {
        ((emoji.EmojiHelper) second).impl.setEnabled(enabled);
    }

    @Override
    public void onStringResult(String value) {
        // Tag 3: reports the URL using the stored context and the stored string, with the received
        // value as the third argument.
        adutil.AdUtils.reportUrl((Context) first, (String) second, value);
    }

    @Override
    public void onFailure(Throwable e) {
        // Only tag 5 reacts, sending the failure message to the result callback; other tags ignore
        // failures.
        switch (tag) {
            case 5:
                try {
                    UriResultCallback callback = (UriResultCallback) first;
                    callback.onError("Internal error: " + e.getMessage());
                } catch (RemoteException e1) {
                    adutil.AdLog.logError("", e1);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onEventsReceived(Object listener, EventFlags flags) {
        com.google.android.gms.internal.ads.o_2 source = (com.google.android.gms.internal.ads.o_2) first;
        com.google.android.gms.internal.ads.a_2 player = (com.google.android.gms.internal.ads.a_2) second;
        PlayerEventListener eventListener = (PlayerEventListener) listener;
        SparseArray<EventTime> eventTimes = source.q;
        // collects the event time of every flag and hands them to the listener
        SparseArray events = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            EventTime eventTime = eventTimes.get(flag);
            // Every flag must already have a recorded event time; a missing one throws
            // NullPointerException before the listener is called.
            Objects.requireNonNull(eventTime);
            events.append(flag, eventTime);
        }
        eventListener.onEvents(player, events);
    }

    /**
     * Tag 27: parses the bytes into a key message through a fresh KeyFactoryHelper. A proto parse
     * failure becomes a GeneralSecurityException naming the key factory's format class, and
     * sneakyThrow rethrows it unchanged even though this method declares no checked exception.
     */
    public ProtoMessage parseFromBytes(ByteString bytes) {
        try {
            try {
                return newKeyFactoryHelper().parseAndCreateKey(bytes);
            } catch (InvalidProtoException e) {
                InternalKeyManager keyManager = (InternalKeyManager) first;
                String name = keyManager.getKeyFactory().formatClass.getName();
                throw new GeneralSecurityException("Failures parsing proto of type " + name, e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Tag 27: parses the bytes into a key message, then builds a KeyData holding the manager's key
     * type, the serialized key and the key material type; a parse failure becomes a
     * GeneralSecurityException.
     */
    public KeyData createKey(ByteString bytes) throws GeneralSecurityException {
        try {
            ProtoMessage keyData = newKeyFactoryHelper().parseAndCreateKey(bytes);

            // Build outer key data with key type and key value
            ProtoBuilder keyBuilder = KeyData.newBuilder();
            InternalKeyManager keyManager = (InternalKeyManager) first;
            String keyType = keyManager.getKeyType();
            // Before each of the three setters, copyOnWrite runs whenever isBuilt is set and the
            // flag is then cleared, so each write goes to the builder's current instance.
            if (keyBuilder.isBuilt) {
                keyBuilder.copyOnWrite();
                keyBuilder.isBuilt = false;
            }
            KeyData.setTypeUrl((KeyData) keyBuilder.instance, keyType);

            ByteString serializedKey = keyData.toByteString();
            if (keyBuilder.isBuilt) {
                keyBuilder.copyOnWrite();
                keyBuilder.isBuilt = false;
            }
            KeyData.setValue((KeyData) keyBuilder.instance, serializedKey);

            int materialType = keyManager.getKeyMaterialType();
            if (keyBuilder.isBuilt) {
                keyBuilder.copyOnWrite();
                keyBuilder.isBuilt = false;
            }
            KeyData.setKeyMaterialType((KeyData) keyBuilder.instance, materialType);

            return (KeyData) keyBuilder.build();
        } catch (InvalidProtoException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    @Override
    public void invoke() {
        // Tag 14 marks the engine state with status 1 and releases the entry under the state's
        // lock; tag 21 clicks the container; every other tag, such as 25, forwards the stored
        // event to the holder's listener.
        switch (tag) {
            case 14:
                synchronized (((EngineState) second).lock) {
                    ((EngineState) second).status = 1;
                    adutil.AdLog.logInfo("Failed loading new engine. Marking new engine destroyable.");
                    ((EngineEntry) first).release();
                    return;
                }
            case 21: {
                // clicks the container when any listed asset view is present
                NativeAdController controller = (NativeAdController) first;
                ReadOnlyList<String> assetNames = AssetKeys.CLICKABLE;
                Map<String, WeakReference<View>> views = controller.getAssetViews();
                // A null view map means nothing is clicked; otherwise the first listed asset name
                // with a map entry triggers a single click and the loop stops.
                if (views != null) {
                    ArrayReadOnlyList list = (ArrayReadOnlyList) assetNames;
                    int count = list.count;
                    for (int index = 0; index < count; index++) {
                        if (views.get(list.get(index)) != null) {
                            controller.onClick((ViewGroup) second);
                            return;
                        }
                    }
                }
                return;
            }
            default: {
                ReportHolder holder = (ReportHolder) first;
                ReportEvent event = (ReportEvent) second;
                ((ReportListener) holder.listener).onReport(event);
                return;
            }
        }
    }

    /**
     * Tag 27: refuses Void before validating, then validates the key and asks the manager for a
     * primitive of the stored class; any exception, checked or not, is rethrown unchanged through
     * sneakyThrow.
     */
    public Object getPrimitive(ProtoMessage key) {
        try {
            if (Void.class.equals(second)) {
                throw new GeneralSecurityException("Cannot create a primitive for Void");
            }
            ((InternalKeyManager) first).validateKey(key);
            return ((InternalKeyManager) first).getPrimitive(key, (Class) second);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns a new helper around the manager's key factory on every call.
     */
    public KeyFactoryHelper newKeyFactoryHelper() {
        return new KeyFactoryHelper(((InternalKeyManager) first).getKeyFactory());
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Tag 21: forwards the touch to the controller with no view.
        NativeAdController controller = (NativeAdController) first;
        controller.onTouch(null, motionEvent);
    }

    @Override
    public JSONObject getJsonInfo() {
        NativeAdController controller = (NativeAdController) first;
        return controller.getInfoJson();
    }

    @Override
    public Object applyMigration(Object db) {
        // Tag 24: runs the stored statement on the database given and always returns null.
        String migration = (String) second;
        AdDatabase.execStatement((SQLiteDatabase) db, migration);
        return null;
    }

    @Override
    public JSONObject getJsonState() {
        NativeAdController controller = (NativeAdController) first;
        return controller.getStateJson();
    }

    @Override
    public String getSql() {
        // tag 2: first is the SQL text
        return (String) first;
    }

    @Override
    public void sendBundle(EventLogger logger) {
        // tag 18: first=key (String), second=data (Bundle)
        Bundle data = (Bundle) second;
        logger.logEvent("", (String) first, data);
    }

    public String getStringResource(String name) {
        // tag 7: first=Resources, second=packageName
        Resources resources = (Resources) first;
        String packageName = (String) second;
        // getIdentifier returns 0 when no string of that name exists in the package, which is
        // reported as null.
        int resId = resources.getIdentifier(name, "string", packageName);
        if (resId == 0) {
            return null;
        }
        return resources.getString(resId);
    }

    public void restoreEditTextState() {
        // tag 1: re-applies the key listener, keeping input type and focusability
        EditText view = (EditText) first;
        boolean isFocusable = view.isFocusable();
        int inputType = view.getInputType();
        final KeyListener keyListener = view.getKeyListener();
        // setKeyListener can reset the view's input type and focusability, so both are read first
        // and written back afterwards.
        view.setKeyListener(keyListener);
        view.setRawInputType(inputType);
        view.setFocusable(isFocusable);
    }

    public void applyAttributes(AttributeSet attributeSet, int attr) {
        EditText editText = (EditText) first;
        Context context = editText.getContext();
        // Tag 1: reads the TextView styleable for this attribute set, using attr as the default
        // style attribute.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, appsupport.Styleable.TEXT_VIEW, attr, 0);
        boolean flag;
        try {
            // the emojiCompatEnabled attribute toggles the helper; absent means enabled
            flag = ta.hasValue(R.styleable.EmojiEditText_emojiCompatEnabled)
                    ? ta.getBoolean(R.styleable.EmojiEditText_emojiCompatEnabled, true) : true;
        } finally {
            // Recycled in finally so the typed array is returned even if reading the attribute
            // throws.
            ta.recycle();
        }
        setEmojiEnabledState(flag);
    }

    /**
     * Tag 28: returns the list of throwables recorded for root, keyed by root's identity. With
     * createIfNeeded false it only looks up and may return null; with true it adds an empty list
     * when none exists.
     */
    public List<Throwable> getSuppressedExceptions(Throwable root, boolean createIfNeeded) {
        ConcurrentHashMap referenceMap = (ConcurrentHashMap) first;
        ReferenceQueue referenceQueue = (ReferenceQueue) second;
        // Purge GC'd references
        while (true) {
            // Cleared keys are dropped first so that entries for collected throwables do not
            // accumulate.
            Reference ref = referenceQueue.poll();
            if (ref == null) {
                break;
            }
            referenceMap.remove(ref);
        }
        // Look up by identity weak reference
        IdentityWeakReference key = new IdentityWeakReference(root, null);
        List<Throwable> list = (List<Throwable>) referenceMap.get(key);
        if (!createIfNeeded) {
            return list;
        }
        if (list != null) {
            return list;
        }
        // Create new list with initial capacity 2
        List<Throwable> newList = new Vector<>(2);
        IdentityWeakReference newKey = new IdentityWeakReference(root, referenceQueue);
        // putIfAbsent settles a race: if another thread stored a list first, that list is returned
        // and this one is discarded.
        List<Throwable> existing = (List<Throwable>) referenceMap.putIfAbsent(newKey, newList);
        if (existing == null) {
            return newList;
        }
        return existing;
    }

    /**
     * Tag 11: builds a read-only copy of the map on the first call and returns that same copy
     * afterward; synchronization means concurrent first calls build only one copy, and later
     * changes to the source map do not show in it.
     */
    public synchronized Map<String, String> getUnmodifiableMap() {
        Map cached = (Map) second;
        if (cached == null) {
            cached = Collections.unmodifiableMap(new HashMap<>((Map) first));
            second = cached;
        }
        return cached;
    }

    public MultiTypeHolder addItem(DependencyProvider item) {
        // tag 29: first and second are provider lists
        ((List) first).add(item);
        // Returns this so several adds can be chained before createPair.
        return this;
    }

    public MultiTypeHolder addItemToSecond(DependencyProvider item) {
        ((List) second).add(item);
        return this;
    }

    /**
     * Passes both lists themselves, not copies, to the factory.
     */
    public ProviderSetFactory createPair() {
        return new ProviderSetFactory<>((List<DependencyProvider>) first, (List<DependencyProvider>) second);
    }

    /**
     * Tag 10: posts a runnable carrying this holder and the event to the stored handler.
     */
    public void postEvent(EventData data) {
        ((Handler) first).post(new adutil.EventRunnable(this, data));
    }

    /**
     * The unchecked cast to T is erased and callers' T is inferred as RuntimeException, so any
     * Throwable, checked included, propagates unchanged without a throws clause; the method never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
