package com.eldavia.kenomaster;

import connection.ConnectionListener;

import support.AcknowledgeParams;
import app.ads.BillingService;
import support.ExtendedBillingService;
import app.ads.KeyValueCache;
import support.ParcelWriter;
import support.PaymentClient;

import core.PurchaseStore;

import handlers.AcknowledgeHandler;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Owns one billing client for the launcher and begins connecting as soon as it is built.
 */
public final class BillingManager {
    public final Context context;

    public final AndroidLauncher launcher;

    public final BillingListener listener;

    public final BillingService billingClient;

    public BillingManager(Context activity, AndroidLauncher context, BillingListener listener) {
        this.context = activity;
        this.launcher = context;
        this.listener = listener;
        PurchaseUpdateListener updateListener = new PurchaseUpdateListener(this);
        PaymentClient.Builder builder = new PaymentClient.Builder(activity);
        builder.purchasesListener = updateListener;
        builder.pendingPurchases = new ParcelWriter();
        // A null context, purchases listener or pending-purchases writer is rejected before any
        // client exists.
        if (activity == null) {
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
            // usesExtendedClient picks the subclass; both receive the same writer, context and
            // listener.
            billingService = builder.usesExtendedClient()
                    ? new ExtendedBillingService(pendingPurchases, activity, purchasesListener)
                    : new BillingService(pendingPurchases, activity, purchasesListener);
        } else {
            ParcelWriter pendingPurchases = builder.pendingPurchases;
            billingService = builder.usesExtendedClient()
                    ? new ExtendedBillingService(pendingPurchases, activity)
                    : new BillingService(pendingPurchases, activity);
        }
        this.billingClient = billingService;
        this.billingClient.startConnection(new ConnectionListener());
    }

    /**
     * Throws on a purchase without a token. On code 0 the first stored purchase with that token is
     * added to consumedPurchases and also stays in purchases; other codes change nothing.
     */
    public final void consumePurchase(final Purchase purchase) {
        String token = purchase.b();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        KeyValueCache consumeParams = new KeyValueCache();
        consumeParams.purchaseToken = token;
        Object consumeListener = new Object() {
            public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.a == 0) {
                    Log.d("TAG", "Consuming Successful");
                    PurchaseStore store = ((AndroidLauncher.LauncherBillingListener) BillingManager.this.listener).launcher.purchaseStore;
                    Iterator it = ((ArrayList) store.purchases).iterator();
                    while (it.hasNext()) {
                        Purchase consumed = (Purchase) it.next();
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

    public final void acknowledgePurchase(Purchase purchase) {
        // A missing "acknowledged" entry counts as true, so only purchases explicitly marked false
        // are sent.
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
     * Marker type with no members; callers cast it to AndroidLauncher.LauncherBillingListener.
     */
    public interface BillingListener {}
}
