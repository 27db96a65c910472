// Stand-in for the ads SDK's service client (not Google's code).
package adsclient;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class AdsClient {
    private final List<InitStatusListener> initListeners = new ArrayList<>();

    public void addInitListener(InitStatusListener listener) throws RemoteException {
        initListeners.add(listener);
    }

    /** The stand-in has no adapters, so a provider has nothing to serve. */
    public void registerProvider(Object provider) throws RemoteException {
    }

    /** Starts the SDK; it has no adapters to wait for, so every init listener hears at once. */
    public void initialize() {
        for (InitStatusListener listener : new ArrayList<>(initListeners)) {
            listener.onInitialized();
        }
    }
}
