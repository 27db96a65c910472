// Stand-in for the billing SDK's client (not Google's code). It talks to StoreAccount, the
// stand-in store, and answers every call on the main thread as the real client does.
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.eldavia.kenomaster.PurchaseUpdateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import support.AcknowledgeParams;
import support.ParcelWriter;
import support.StoreAccount;

/**
 * A process-local billing client: each answer comes from StoreAccount and is posted to the main
 * looper, while the real Play Billing client talks to the Play Store service.
 */
public class BillingService {
    private static final String TAG = "BillingClient";
    private static final BillingResult OK = new BillingResult(BillingClient.BillingResponse.OK, "");

    private final PurchaseUpdateListener purchasesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean ready;

    /**
     * The pending-purchases setting and the context are ignored here; the real client keeps the
     * context to reach the store.
     */
    public BillingService(ParcelWriter pendingPurchases, Context context, PurchaseUpdateListener listener) {
        this.purchasesListener = listener;
    }

    public BillingService(ParcelWriter pendingPurchases, Context context) {
        this(pendingPurchases, context, null);
    }

    /**
     * Runs the task on the executor and, after timeoutMillis, the timeout task on the handler if
     * it has not finished. Null when the executor takes no more work.
     */
    public static Future<?> submit(Callable<?> task, long timeoutMillis, final Runnable onTimeout, Handler handler,
            ExecutorService executor) {
        try {
            final Future<?> future = executor.submit(task);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }
            }, timeoutMillis);
            return future;
        } catch (RejectedExecutionException e) {
            Log.w(TAG, "Async task rejected", e);
            return null;
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds at once, where the real client connects asynchronously and can report a
     * failed setup.
     */
    public void startConnection(final BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(OK);
            }
        });
    }

    public void endConnection() {
        ready = false;
        executor.shutdown();
    }

    public Handler mainHandler() {
        return mainHandler;
    }

    public ExecutorService executorService() {
        return executor;
    }

    public BillingResult failureResult() {
        return new BillingResult(BillingClient.BillingResponse.ERROR, "Could not start the request.");
    }

    /** Logs a failed call: reason, operation and result. */
    public void logResult(int reason, int operation, BillingResult result) {
        Log.w(TAG, "operation " + operation + " failed (" + reason + "): " + result.a + " " + result.b);
    }

    /** The stand-in store lists no products, so the answer is OK with those it has: none. */
    public void querySkuDetailsAsync(String type, List<String> skus, final SkuDetailsResponseListener listener) {
        final int code = ready ? BillingClient.BillingResponse.OK : BillingClient.BillingResponse.SERVICE_DISCONNECTED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(code, new ArrayList<SkuDetails>());
            }
        });
    }

    /**
     * Shows the store's purchase screen for the product. The user cancels unless the store is set
     * to paid; a paid purchase is reported to the purchases listener.
     */
    public BillingResult launchBillingFlow(Activity activity, final String productId) {
        if (!ready) {
            return new BillingResult(BillingClient.BillingResponse.SERVICE_DISCONNECTED, "Not connected.");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (StoreAccount.paid) {
                    List<Purchase> bought = Collections.singletonList(StoreAccount.buy(productId));
                    purchasesListener.onPurchasesUpdated(OK, bought);
                } else {
                    purchasesListener.onPurchasesUpdated(new BillingResult(
                            BillingClient.BillingResponse.USER_CANCELED, "User canceled."), null);
                }
            }
        });
        return OK;
    }

    public void consumeAsync(KeyValueCache params, final ConsumeResponseListener listener) {
        final String token = params.purchaseToken;
        final BillingResult result = !ready ? new BillingResult(BillingClient.BillingResponse.SERVICE_DISCONNECTED, "")
                : StoreAccount.consume(token) ? OK
                : new BillingResult(BillingClient.BillingResponse.ITEM_NOT_OWNED, "Item not owned.");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result, token);
            }
        });
    }

    public void acknowledgePurchase(AcknowledgeParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = !ready ? new BillingResult(BillingClient.BillingResponse.SERVICE_DISCONNECTED, "")
                : StoreAccount.acknowledge(params.purchaseToken) ? OK
                : new BillingResult(BillingClient.BillingResponse.ITEM_NOT_OWNED, "Item not owned.");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }
}
