// Stand-in for the ads SDK's service client (not Google's code).
package adsclient;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class AdsClient {
    private final List<InitStatusListener> initListeners = new ArrayList<>();
    private final List<Object> providers = new ArrayList<>();

    public void addInitListener(InitStatusListener listener) throws RemoteException {
        initListeners.add(listener);
    }

    public void registerProvider(Object provider) throws RemoteException {
        providers.add(provider);
    }

    /** Starts the SDK; it has no adapters to wait for, so every init listener hears at once. */
    public void initialize() {
        for (InitStatusListener listener : new ArrayList<>(initListeners)) {
            listener.onInitialized();
        }
    }
}
