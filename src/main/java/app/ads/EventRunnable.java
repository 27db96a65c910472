/*
 * Defers one of several unrelated callbacks until run() is called. kind picks the branch, and
 * first and second are cast to the types that branch expects. Branches send a fixed billing
 * result, notify a task listener, attach a launcher, open an overlay, forward active view JSON,
 * pass error info, or record a click URL. If the objects do not match kind, run() fails with
 * ClassCastException.
 */
package app.ads;

import app.client.ErrorInfo;
import app.client.LifecycleHolder;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import app.core.AppContainer;
import app.listeners.ResultListener;
import app.signals.ClickRecorder;
import app.tasks.TaskRegistry;
import app.tasks.TaskResult;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Kb;
import com.google.android.gms.internal.ads.TE;
import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.o7;
import com.google.android.gms.internal.ads.uF;
import com.google.android.gms.internal.ads.wE;
import com.google.android.gms.internal.ads.zzbrw;
import com.eldavia.kenomaster.AndroidLauncher;

import org.json.JSONObject;

import app.logging.ErrorLog;
import app.overlay.ChannelHub;
import app.client.AdsSettings;

public final class EventRunnable implements Runnable {

    /**
     * Values 0 to 6 have their own case. Any other value, including negatives, records a click.
     */
    public final int kind;

    /**
     * The meaning and type of first and second depend on kind. Both are cast without checks in
     * run().
     */
    public final Object first;

    public final Object second;

    public EventRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Attaches the launcher while holding the holder's lock, so the attach is serialised with any
     * other code that locks on it.
     */
    private final void notifyLauncherReady() {
        LifecycleHolder lifecycleListenerHolder = (LifecycleHolder) first;
        AndroidLauncher launcher = (AndroidLauncher) second;
        synchronized (lifecycleListenerHolder.lock) {
            lifecycleListenerHolder.attach(launcher);
        }
    }

    // the boolean only tells this overload apart; the objects come in reverse order
    public EventRunnable(Object second, Object first, int kind, boolean unused) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Sends the fixed result b_2.l. It is logged with codes 24 and 3 before the
                // listener receives it.
                BillingService billingService = (BillingService) first;
                com.android.billingclient.api.a_2 billingResult = com.android.billingclient.api.b_2.l;
                billingService.logResult(24, 3, billingResult);
                ((ResultListener) second).onResult(billingResult);
                break;
            }
            case 1: {
                TaskRegistry registry = (TaskRegistry) second;
                TaskResult task = (TaskResult) first;
                // The listener field is read and invoked while holding registry.lock, which
                // serialises the call with other code that takes that lock.
                synchronized (registry.lock) {
                    registry.listener.g(task);
                }
                break;
            }
            case 2:
                notifyLauncherReady();
                break;
            case 3: {
                ChannelHub channelHub = AppContainer.INSTANCE.nativeBridge;
                zzbrw adapter = (zzbrw) second;
                ChannelHub.open(adapter.a, (AdOverlayInfoParcel) first, true, null);
                break;
            }
            case 4:
                ((bp) first).a.I0("AFMA_updateActiveView", (JSONObject) second);
                break;
            case 5:
                ((wE) first).d.o0((ErrorInfo) second);
                break;
            case 6:
                ((TE) first).m.d.o0((ErrorInfo) second);
                break;
            // The signal appender is chosen by the Kb.Cb flag. The default appender is used when
            // the flag is off or no custom appender is set.
            default: {
                ClickRecorder clickRecorder = (ClickRecorder) first;
                // Throws NullPointerException at once if no recorder was passed.
                clickRecorder.getClass();
                Uri uri = Uri.parse((String) second);
                try {
                    boolean customAppenderEnabled = ((Boolean) AdsSettings.INSTANCE.flags.a(Kb.Cb)).booleanValue();
                    WebView webView = clickRecorder.webView;
                    Context context = clickRecorder.context;
                    if (customAppenderEnabled) {
                        uF customAppender = clickRecorder.customAppender;
                        if (customAppender != null) {
                            uri = customAppender.a(uri, context, webView, null);
                        } else {
                            uri = clickRecorder.defaultAppender.a(uri, context, webView, null);
                        }
                    } else {
                        uri = clickRecorder.defaultAppender.a(uri, context, webView, null);
                    }
                } catch (o7 e) {
                    ErrorLog.debug("Failed to append the click signal to URL: ", e);
                    AppContainer.INSTANCE.statsTracker.i("TaggingLibraryJsInterface.recordClick", e);
                }
                clickRecorder.clickHandler.a(uri.toString(), null, null);
                break;
            }
        }
    }
}
