// Stand-in for the ads SDK's start-up manager (not Google's code).
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import initialization.InitCompleteListener;

import java.util.ArrayList;
import java.util.List;

import util.ErrorLog;

/**
 * ensureClient ignores the context and builds a local AdsClient, where the real SDK reaches a
 * Google Play services client; initialize then finishes synchronously.
 */
public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitCompleteListener> listeners = new ArrayList<>();
    public AdsClient client;
    public final Object configuration = new Object();

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new AdsClient();
        }
    }

    public void reportInitialized() {
        ErrorLog.info("Mobile ads is already initialized.");
    }

    public void initialize(Context context) {
        client.initialize();
    }

    /** Marks start-up done and tells each waiting listener once. */
    void finishInitialization() {
        List<InitCompleteListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitCompleteListener listener : waiting) {
            listener.onInitializationComplete();
        }
    }
}
