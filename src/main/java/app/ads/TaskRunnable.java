/*
 * Defers one of several unrelated actions until run(). kind picks the branch, and first and second
 * are cast to what that branch expects. Branches include forwarding a billing result, loading an
 * ad, adding a view, recording or scheduling a sync, loading HTML, passing a value to a remote
 * callback, and reporting an ad failure. Any unmatched kind writes a signal entry to a disk cache
 * backed by a shared store.
 */
package app.ads;

import app.client.AdViewHost;
import app.client.ClientRegistry;
import app.client.RequestBuilder;
import app.client.RequestOptions;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import app.core.AppContainer;
import app.helpers.SyncTask;
import app.loader.LoaderHandle;
import app.loader.LoaderRunnable;
import app.signals.CacheRequest;
import app.signals.DiskCache;
import app.signals.SignalBundle;
import app.wrapper.Unwrapper;
import app.wrapper.Wrapped;

import com.google.android.gms.internal.ads.Bk;
import com.google.android.gms.internal.ads.Ew;
import com.google.android.gms.internal.ads.Gf;
import com.google.android.gms.internal.ads.JW;
import com.google.android.gms.internal.ads.OA;
import com.google.android.gms.internal.ads.QH;
import com.google.android.gms.internal.ads.UX;
import com.google.android.gms.internal.ads.YM;
import com.google.android.gms.internal.ads.YX;
import com.google.android.gms.internal.ads.j00;
import com.google.android.gms.internal.ads.kL;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.rY;
import com.google.android.gms.internal.play_billing.I0_2;

import app.signals.PrefsStore;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.ErrorLog;

public final class TaskRunnable implements Runnable {

    /**
     * Values 0 to 8 have their own case. Any other value, including negatives, takes the disk
     * cache branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sends event code 1013 with a new UX to the sink reached through owner.b.a.y. It passes the
     * value that sink.w derives from sink.d.e.
     */
    private final void reportAdFailure() {
        rY owner = (rY) this.first;
        JW listener = (JW) second;
        // Throws NullPointerException if owner is null.
        owner.getClass();
        // only acquires the listener's monitor once before reporting
        synchronized (listener) {
        }
        int flag = OA.a;
        YX sink = owner.b.a.y;
        sink.v(sink.w((j00) sink.d.e), 1013, new UX());
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BillingService billingService = (BillingService) first;
                com.android.billingclient.api.a_2 billingResult = (com.android.billingclient.api.a_2) second;
                // If broadcastManager.b has no listener, the result is only logged and dropped.
                if (billingService.broadcastManager.b != null) {
                    billingService.broadcastManager.b.a(billingResult, null);
                } else {
                    I0_2.f("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            }
            case 1: {
                RequestOptions adRequest = (RequestOptions) second;
                LoaderHandle adLoader = (LoaderHandle) first;
                adLoader.getClass();
                // RequestBuilder converts the request for the loader. A RemoteException from the
                // loader is logged and not rethrown.
                try {
                    adLoader.loader.z2(RequestBuilder.build(adLoader.context, adRequest));
                } catch (RemoteException e) {
                    ErrorLog.error("Failed to load ad.", e);
                }
                break;
            }
            case 2: {
                AdViewHost adViewHost = (AdViewHost) first;
                adViewHost.getClass();
                // second is a wrapped View. It is unwrapped before being added to the host's
                // container.
                View view = (View) Unwrapper.unwrap((Wrapped) second);
                adViewHost.container.addView(view);
                break;
            }
            case 3: {
                SyncTask syncTask = (SyncTask) first;
                syncTask.getClass();
                AppContainer container = AppContainer.INSTANCE;
                // A key/value pair not yet recorded is recorded now. A pair already recorded
                // instead hands a LoaderRunnable of kind 2 to the Bk executor in second.
                if (!container.analytics.isRecorded(syncTask.context, syncTask.key, syncTask.value)) {
                    container.analytics.record(syncTask.context, syncTask.key, syncTask.value);
                } else {
                    ((Bk) second).execute(new LoaderRunnable(2, syncTask));
                }
                break;
            }
            case 4: {
                Gf jsEngine = (Gf) first;
                // second is HTML, loaded with MIME type text/html and UTF-8 encoding into the
                // engine's web view.
                jsEngine.a.loadData((String) second, "text/html", "UTF-8");
                break;
            }
            case 5: {
                Ew source = (Ew) first;
                pf callback = (pf) second;
                try {
                    // A RemoteException is logged and swallowed.
                    callback.p2(source.a());
                } catch (RemoteException e2) {
                    ErrorLog.error("", e2);
                }
                break;
            }
            case 6:
                QH.b((WebView) first, (String) second);
                break;
            case 7:
                ((YM) first).s((kL) second);
                break;
            case 8:
                reportAdFailure();
                break;
            default: {
                CacheRequest localCachingManager = (CacheRequest) first;
                SignalBundle signals = (SignalBundle) second;
                DiskCache diskCachingManager = localCachingManager.cache;
                String key = localCachingManager.key;
                diskCachingManager.getClass();
                // Nothing is written when the key is null or empty, or while the cache is
                // disabled.
                if (!TextUtils.isEmpty(key) && !diskCachingManager.isDisabled()) {
                    JSONObject readyToStore = new JSONObject();
                    String prepared;
                    // The labelled block lets an empty script skip serialisation and leave
                    // prepared empty. The check below then skips the write.
                    buildEntry: {
                        try {
                            JSONObject clientJsObject = new JSONObject();
                            clientJsObject.put("params", signals.params);
                            // The entry holds sr with the params and converted signal dictionary,
                            // rs with the script, and ts_ms with the current wall-clock time in
                            // milliseconds.
                            clientJsObject.put("signal_dictionary", ClientRegistry.INSTANCE.a.f(signals.signalDictionary));
                            readyToStore.put("sr", clientJsObject);
                            String jsCode = signals.script;
                            // nothing is stored without a script
                            if (TextUtils.isEmpty(jsCode)) {
                                prepared = "";
                                break buildEntry;
                            }
                            // The encoded script is Base64 encoded as URL-safe text without line
                            // breaks, so it uses - and _ and stays on one line.
                            readyToStore.put(
                                    "rs", Base64.encodeToString(DiskCache.encode(jsCode).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE));
                            AppContainer.INSTANCE.screenMetrics.getClass();
                            readyToStore.put("ts_ms", System.currentTimeMillis());
                        } catch (JSONException e3) {
                            AppContainer.INSTANCE.statsTracker.i("DiskCachingManager.createStringToWrite", e3);
                        }
                        prepared = readyToStore.toString();
                    }
                    if (!TextUtils.isEmpty(prepared)) {
                        PrefsStore headerStore = diskCachingManager.store;
                        // The store is loaded before its editor is used. The put and commit happen
                        // under the store's lock, keyed by the cache key.
                        headerStore.load();
                        synchronized (headerStore.lock) {
                            headerStore.editor.putString(key, prepared).commit();
                        }
                    }
                }
                break;
            }
        }
    }
}
