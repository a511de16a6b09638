/*
 * Bundles several unrelated roles behind one class, each set up by a constructor and kept in the
 * same four untyped fields. As a persisted parameter store, persistBundle encodes a Bundle as a
 * JSON array under a preference key and caches it, and readPersistedBundle decodes that array
 * once, falling back to an empty Bundle. As an analytics logger, logEvent forwards an event and
 * then blocks on a latch that onEvent releases when an "_ae" callback arrives. As a scope,
 * instances chain to a parent to define, update and resolve ScriptValue names, and the remaining
 * methods build WorkInitializer and OperatingSystemInfo objects or return a view root.
 */
package app.events;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.analytics.AnalyticsEventLogger;
import app.analytics.AnalyticsEventReceiver;
import app.common.OperatingSystemInfo;
import app.inject.InstanceFactory;
import app.logging.CrashLogger;
import app.store.EventStore;
import app.sync.SyncGuard;
import app.transport.WorkInitializer;
import app.transport.WorkScheduler;
import app.util.Checks;
import app.util.LazyProvider;

import com.google.android.gms.internal.measurement.ScriptValue;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import mr.onno.aws.services.ProviderType;
import mr.onno.aws.services.S3Profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four untyped fields mean different things depending on the constructor used. Each method
 * casts them to the types its own constructor stored, so calling a method on an instance built
 * another way throws ClassCastException. Only getRoot reads kind.
 * Library fragment roles left out, as they need those libraries' internals: the serial task
 * queue, script evaluation in the scope role, and the trimmed throwable.
 */
public final class EventDataHelper implements AnalyticsEventReceiver, AnalyticsEventLogger, InstanceFactory, ViewBinding {
    /**
     * Set to 0, 2, 3 or 6 by the role constructors, or to any value passed to the five-argument
     * constructor.
     */
    public final int kind;

    public Object source;

    public Object cache;

    public Object factory;
    public Object listener;

    /**
     * Persisted parameter role: source is the preference key, listener the store, and factory the
     * empty Bundle returned when nothing valid is stored; cache stays null until the first read or
     * write.
     */
    public EventDataHelper(PersistedConfig store) {
        this.kind = 0;
        this.listener = store;
        Checks.checkNotEmpty("default_event_parameters");
        this.source = "default_event_parameters";
        this.factory = new Bundle();
    }

    public EventDataHelper(String accessKeyId, String secretKey) {
        this.kind = 6;
        this.source = accessKeyId;
        this.factory = secretKey;
    }

    /**
     * source and factory hold the key pair, cache holds the endpoint and listener holds the region.
     * AWS_S3 uses a fixed host with the profile's region. Other providers take the scheme, host and
     * port of the endpoint URL with the region fixed to "us-east-1".
     */
    public EventDataHelper(S3Profile profile) {
        this.kind = 6;
        this.source = profile.accessKeyId;
        this.factory = profile.secretKey;
        if (profile.provider == ProviderType.AWS_S3) {
            this.cache = "s3.amazonaws.com";
            this.listener = profile.region;
            return;
        }
        try {
            URL url = new URL(profile.compatibleUrl);
            this.cache = url.getProtocol() + "://" + url.getAuthority();
            this.listener = "us-east-1";
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Logger role: cache is a private lock object, source the logger that events are forwarded to,
     * and factory the unit for the wait in logEvent; listener holds a latch only during that wait.
     */
    public EventDataHelper(AnalyticsEventLogger dispatcher, TimeUnit timeUnit) {
        this.kind = 3;
        this.cache = new Object();
        this.source = dispatcher;
        this.factory = timeUnit;
    }

    public EventDataHelper(Object source, Object factory, Object cache, Object listener, int kind) {
        this.kind = kind;
        this.source = source;
        this.factory = factory;
        this.cache = cache;
        this.listener = listener;
    }

    @Override
    public void logEvent(Bundle bundle) {
        // Locking on cache lets only one caller wait at a time, so each latch belongs to exactly
        // one forwarded event.
        synchronized (this.cache) {
            CrashLogger logger = CrashLogger.DEFAULT;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is created before forwarding, so an "_ae" callback delivered during the
            // forwarded call still counts it down.
            this.listener = new CountDownLatch(1);
            ((AnalyticsEventLogger) this.source).logEvent(bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 units of factory; a timeout or an interrupt is only logged,
                // and the method returns normally either way.
                if (((CountDownLatch) this.listener).await(500, (TimeUnit) this.factory)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so that callbacks arriving after the wait find no latch and are ignored.
            this.listener = null;
        }
    }

    @Override // AnalyticsEventReceiver
    public void onEvent(String name, Bundle params) {
        // The field is read once, so the null check and countDown act on the same latch even if
        // logEvent clears the field meanwhile; no lock is taken here.
        CountDownLatch countDownLatch = (CountDownLatch) this.listener;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(name)) {
            countDownLatch.countDown();
        }
    }

    /**
     * The child gets this scope as its parent and shares its factory value.
     */
    public EventDataHelper createChild() {
        return new EventDataHelper(this, this.factory);
    }

    /**
     * Names that are keys of the listener map are left unchanged; otherwise a null value removes
     * the name from this scope's own bindings and a non-null value stores it, without touching the
     * parent.
     */
    public void setLocal(String name, ScriptValue value) {
        if (((HashMap) this.listener).containsKey(name)) {
            return;
        }
        HashMap bindings = (HashMap) this.cache;
        if (value == null) {
            bindings.remove(name);
        } else {
            bindings.put(name, value);
        }
    }

    /**
     * A name not bound here but defined further up the chain is updated in the scope that defines
     * it; otherwise it is handled as in setLocal. With x bound only in the parent, setSymbol("x",
     * v) on the child rebinds x in the parent.
     */
    public void setSymbol(String name, ScriptValue value) {
        if (!((HashMap) this.cache).containsKey(name)) {
            EventDataHelper parent = (EventDataHelper) this.source;
            if (parent != null && parent.isDefined(name)) {
                parent.setSymbol(name, value);
                return;
            }
        }
        if (((HashMap) this.listener).containsKey(name)) {
            return;
        }
        HashMap bindings = (HashMap) this.cache;
        if (value == null) {
            bindings.remove(name);
        } else {
            bindings.put(name, value);
        }
    }

    /**
     * Walks outward from this scope and stops at the first scope whose bindings hold the name.
     */
    public boolean isDefined(String name) {
        if (((HashMap) this.cache).containsKey(name)) {
            return true;
        }
        EventDataHelper parent = (EventDataHelper) this.source;
        if (parent != null) {
            return parent.isDefined(name);
        }
        return false;
    }

    /**
     * Returns the nearest binding, so a child's binding hides a parent's; a name bound nowhere in
     * the chain throws IllegalArgumentException.
     */
    public ScriptValue resolveSymbol(String name) {
        if (((HashMap) this.cache).containsKey(name)) {
            return (ScriptValue) ((HashMap) this.cache).get(name);
        }
        EventDataHelper parent = (EventDataHelper) this.source;
        if (parent != null) {
            return parent.resolveSymbol(name);
        }
        throw new IllegalArgumentException(name + " is not defined");
    }

    /**
     * Scope role: cache maps names to values, listener is the map whose keys setLocal and
     * setSymbol refuse to change, source is the parent (null for the outermost scope), and factory
     * is passed on to children.
     */
    public EventDataHelper(EventDataHelper parent, Object interpreter) {
        this.kind = 2;
        this.cache = new HashMap();
        this.listener = new HashMap();
        this.source = parent;
        this.factory = interpreter;
    }

    @Override
    public Object get() {
        // Each call asks the four providers for their values, so this works only for instances
        // made by the five-argument constructor with Provider objects in source, factory and
        // listener and a LazyProvider in cache.
        return new WorkInitializer((Executor) ((Provider) this.source).get(), (EventStore) ((Provider) this.factory).get(), (WorkScheduler) ((LazyProvider) this.cache).get(), (SyncGuard) ((Provider) this.listener).get());
    }

    public Bundle readPersistedBundle() {
        // Only the first call reads preferences; later calls return the cached Bundle, including
        // one set by persistBundle.
        if (this.cache == null) {
            PersistedConfig store = (PersistedConfig) this.listener;
            String json = store.getPreferences().getString((String) this.source, null);
            if (json != null) {
                try {
                    Bundle bundle = new Bundle();
                    // Each element is an object with name "n", type "t" and text value "v"; for
                    // example [{"n":"count","t":"l","v":"3"}] yields a long 3 under count.
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        // An error inside one element drops only that value, and the loop goes on
                        // with the next.
                        try {
                            JSONObject object = array.getJSONObject(i);
                            String name = object.getString("n");
                            String type = object.getString("t");
                            // 65535 marks an unknown type; the hash checks act as a string switch
                            // on "s", "d" and "l", whose one-letter hashes are 115, 100 and 108.
                            char typeIndex = 65535;
                            int hashCode = type.hashCode();
                            if (hashCode != 100) {
                                if (hashCode != 108) {
                                    if (hashCode == 115 && type.equals("s")) {
                                        typeIndex = 0;
                                    }
                                } else if (type.equals("l")) {
                                    typeIndex = 2;
                                }
                            } else if (type.equals("d")) {
                                typeIndex = 1;
                            }
                            if (typeIndex == 0) {
                                bundle.putString(name, object.getString("v"));
                            } else if (typeIndex == 1) {
                                bundle.putDouble(name, Double.parseDouble(object.getString("v")));
                            } else if (typeIndex != 2) {
                                LoggerHolder logger = store.runtime.logger;
                                AnalyticsRuntime.checkInitialized(logger);
                                logger.error.logValue(type, "Unrecognized persisted bundle type. Type");
                            } else {
                                bundle.putLong(name, Long.parseLong(object.getString("v")));
                            }
                        } catch (JSONException | NumberFormatException e) {
                            LoggerHolder logger = store.runtime.logger;
                            AnalyticsRuntime.checkInitialized(logger);
                            logger.error.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.cache = bundle;
                } catch (JSONException e) {
                    LoggerHolder logger = store.runtime.logger;
                    AnalyticsRuntime.checkInitialized(logger);
                    logger.error.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            if (this.cache == null) {
                // Also reached when the key is absent, so the Bundle made by the constructor
                // becomes the cached value.
                this.cache = (Bundle) this.factory;
            }
        }
        return (Bundle) this.cache;
    }

    public void persistBundle(Bundle bundle) {
        // A null argument is treated as an empty Bundle, which removes the stored key.
        if (bundle == null) {
            bundle = new Bundle();
        }
        PersistedConfig store = (PersistedConfig) this.listener;
        SharedPreferences.Editor edit = store.getPreferences().edit();
        if (bundle.size() == 0) {
            edit.remove((String) this.source);
        } else {
            JSONArray array = new JSONArray();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("n", key);
                        // Values are stored as text with a one-letter type tag, so a Long 3 under
                        // count becomes {"n":"count","v":"3","t":"l"}.
                        object.put("v", value.toString());
                        if (value instanceof String) {
                            object.put("t", "s");
                        } else if (value instanceof Long) {
                            object.put("t", "l");
                        } else if (value instanceof Double) {
                            object.put("t", "d");
                        } else {
                            LoggerHolder logger = store.runtime.logger;
                            AnalyticsRuntime.checkInitialized(logger);
                            logger.error.logValue(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                        array.put(object);
                    } catch (JSONException e) {
                        LoggerHolder logger = store.runtime.logger;
                        AnalyticsRuntime.checkInitialized(logger);
                        logger.error.logValue(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            edit.putString((String) this.source, array.toString());
        }
        edit.apply();
        // The Bundle passed in becomes the cache, so readPersistedBundle returns it without
        // reparsing.
        this.cache = bundle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Kind 11 casts source to LinearLayout; every other kind casts it to RelativeLayout.
        switch (this.kind) {
            case 11:
                return (LinearLayout) this.source;
            default:
                return (RelativeLayout) this.source;
        }
    }

    public OperatingSystemInfo build() {
        // Each missing field adds a space and its name; for example, a null source and listener
        // give "Missing required properties: version jailbroken".
        String missing = this.factory == null ? " platform" : "";
        if (this.source == null) {
            missing = missing.concat(" version");
        }
        if (this.cache == null) {
            missing = missing + " buildVersion";
        }
        if (this.listener == null) {
            missing = missing + " jailbroken";
        }
        if (missing.isEmpty()) {
            return new OperatingSystemInfo((String) this.source, ((Integer) this.factory).intValue(), (String) this.cache, ((Boolean) this.listener).booleanValue());
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
}
