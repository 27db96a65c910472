/*
 * Wraps the store billing client for the launcher. The constructor builds a BillingService or
 * ExtendedBillingService around a PurchaseUpdateListener and starts connecting; the other methods
 * consume, acknowledge, query and launch purchases through that client. Results flow back into the
 * launcher's AndroidInapp: a consume callback adds the matching purchase to consumedPurchases, and
 * PurchaseUpdateListener appends new purchases and acknowledges them. The listener passed in must
 * be an AndroidLauncher.LauncherBillingListener, because the callbacks cast it to reach
 * purchaseStore. billingClient is shared with AndroidLauncher, which ends the connection and
 * restarts it.
 */
package com.eldavia.kenomaster;

import connection.ConnectionListener;

import support.AcknowledgeParams;
import app.ads.BillingService;
import support.ExtendedBillingService;
import app.ads.KeyValueCache;
import support.ParcelWriter;
import support.PaymentClient;
import support.PurchasesQueryTask;
import support.QueryTimeoutTask;

import handlers.AcknowledgeHandler;
import handlers.PurchasesQueryHandler;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.internal.play_billing.I0_2;
import com.google.android.gms.internal.play_billing.N_2;
import com.google.android.gms.internal.play_billing.Q_2;
import com.google.android.gms.internal.play_billing.k0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingManager {
    public final Context context;

    public final AndroidLauncher launcher;

    /**
     * Must be a LauncherBillingListener, because the consume callback and PurchaseUpdateListener
     * cast it to that type.
     */
    public final BillingListener listener;

    /**
     * Shared with AndroidLauncher, which ends its connection in onDestroy and reconnects in
     * onResume when isReady is false.
     */
    public final BillingService billingClient;

    public BillingManager(Context context, AndroidLauncher launcher, BillingListener listener) {
        this.context = context;
        this.launcher = launcher;
        this.listener = listener;
        PurchaseUpdateListener updateListener = new PurchaseUpdateListener(this);
        PaymentClient.Builder builder = new PaymentClient.Builder(context);
        builder.purchasesListener = updateListener;
        builder.pendingPurchases = new ParcelWriter();
        // The listener and pending-purchase writer are assigned just above, so of these three
        // checks only the context check can fail, throwing IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.pendingPurchases == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        builder.pendingPurchases.getClass();
        BillingService billingService;
        if (builder.purchasesListener != null) {
            ParcelWriter pendingPurchases = builder.pendingPurchases;
            PurchaseUpdateListener purchasesListener = builder.purchasesListener;
            // usesExtendedClient chooses the client class; either way it gets the same writer,
            // context and listener.
            billingService = builder.usesExtendedClient()
                    ? new ExtendedBillingService(pendingPurchases, context, purchasesListener)
                    : new BillingService(pendingPurchases, context, purchasesListener);
        } else {
            ParcelWriter pendingPurchases = builder.pendingPurchases;
            billingService = builder.usesExtendedClient()
                    ? new ExtendedBillingService(pendingPurchases, context)
                    : new BillingService(pendingPurchases, context);
        }
        this.billingClient = billingService;
        // Connecting starts here; AndroidLauncher.onResume later starts a new connection only if
        // isReady is false.
        this.billingClient.startConnection(new ConnectionListener());
    }

    /**
     * Consumes one purchase, passing the value of purchase.b() as purchaseToken. A null value
     * throws IllegalArgumentException before any call to the client is made.
     */
    public final void consumePurchase(final Purchase purchase) {
        String token = purchase.b();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        KeyValueCache consumeParams = new KeyValueCache();
        consumeParams.purchaseToken = token;
        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                // Only a result whose a field is 0 is recorded; any other result is dropped
                // without a log.
                if (billingResult.a == 0) {
                    Log.d("TAG", "Consuming Successful");
                    AndroidInapp store = ((AndroidLauncher.LauncherBillingListener) BillingManager.this.listener).launcher.purchaseStore;
                    Iterator it = ((ArrayList) store.purchases).iterator();
                    while (it.hasNext()) {
                        Purchase consumed = (Purchase) it.next();
                        // The search stops at the first purchase whose b() equals the token the
                        // callback reports. If no stored purchase has that token, for example
                        // because the purchases list was never filled, nothing is recorded.
                        if (consumed.b().equals(purchaseToken)) {
                            ArrayList arrayList = (ArrayList) store.consumedPurchases;
                            arrayList.add(consumed);
                            return;
                        }
                    }
                }
            }
        };
        BillingService billingService = this.billingClient;
        billingService.consumeAsync(consumeParams, consumeListener);
    }

    /**
     * Acts only when purchase.c.optBoolean("acknowledged", true) is false, so a missing key counts
     * as already acknowledged and that purchase is skipped. AcknowledgeHandler receives the
     * outcome of the call.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        if (!purchase.c.optBoolean("acknowledged", true)) {
            BillingService billingService = this.billingClient;
            String token = purchase.b();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgeParams params = new AcknowledgeParams();
            params.purchaseToken = token;
            billingService.acknowledgePurchase(params, new AcknowledgeHandler(this, purchase));
        }
    }

    /**
     * Queries the store's purchases; PurchasesQueryHandler stores them in the launcher's
     * AndroidInapp.
     */
    public final void queryPurchases() {
        BillingManager manager = this;
        BillingService billingService = manager.billingClient;
        PurchasesQueryHandler queryHandler = new PurchasesQueryHandler(manager);
        billingService.getClass();
        // Each failure path below still calls queryHandler.onResult.
        if (!billingService.isReady()) {
            BillingResult result = com.android.billingclient.api.b_2.k;
            billingService.logResult(2, 9, result);
            N_2 ignored = Q_2.b;
            queryHandler.onResult(result, k0_2.m);
        } else if (TextUtils.isEmpty("inapp")) {
            I0_2.f("BillingClient", "Please provide a valid product type.");
            BillingResult result = com.android.billingclient.api.b_2.f;
            billingService.logResult(50, 9, result);
            N_2 ignored = Q_2.b;
            queryHandler.onResult(result, k0_2.m);
        } else if (BillingService.submit(new PurchasesQueryTask(billingService, queryHandler), 30000L,
                new QueryTimeoutTask(0, billingService, queryHandler), billingService.mainHandler(),
                billingService.executorService()) == null) {
            BillingResult result = billingService.failureResult();
            billingService.logResult(25, 9, result);
            N_2 ignored = Q_2.b;
            queryHandler.onResult(result, k0_2.m);
        }
    }

    /**
     * Asks the store for the listing of each product; the listener gets the answer.
     */
    public final void querySkuDetailsAsync(String skuType, List<String> skuList, SkuDetailsResponseListener listener) {
        this.billingClient.querySkuDetailsAsync(skuType, skuList, listener);
    }

    /**
     * Opens the store's purchase screen; PurchaseUpdateListener hears how it ended.
     */
    public final void initiatePurchaseFlow(String sku, String skuType) {
        this.billingClient.launchBillingFlow(this.launcher, sku);
    }

    /**
     * Declares no methods; implementations are cast to AndroidLauncher.LauncherBillingListener
     * where they are used.
     */
    public interface BillingListener {}
}
