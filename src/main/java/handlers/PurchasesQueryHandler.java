/*
 * Receives the result of a purchases query. When the result's a value is zero, it walks the
 * returned purchases and passes each one to the launcher's AndroidInapp.handlePurchase, unless a
 * purchase with the same b() value is already in that store's purchases list. Any other a value is
 * logged and ignored.
 */
package handlers;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.eldavia.kenomaster.AndroidLauncher;
import com.eldavia.kenomaster.AndroidInapp;
import com.eldavia.kenomaster.BillingManager;

import java.util.List;

/**
 * Stores the purchases a query found in the launcher's AndroidInapp, each token once; a failed
 * query changes nothing.
 */
public final class PurchasesQueryHandler implements PurchasesResponseListener {
    public final BillingManager manager;

    public PurchasesQueryHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.a != 0) {
            Log.d("BillingManager", "Purchases query failed: " + billingResult.a);
            return;
        }
        // The cast requires the manager's listener to be a LauncherBillingListener; any other
        // listener throws ClassCastException here.
        AndroidInapp store = ((AndroidLauncher.LauncherBillingListener) manager.listener).launcher.purchaseStore;
        for (Purchase purchase : purchases) {
            // Skipping b() values already stored keeps a repeated query, such as the one after
            // each resume, from handing the same purchase in twice.
            if (!hasToken(store.purchases, purchase.b())) {
                store.handlePurchase(purchase);
            }
        }
    }

    private static boolean hasToken(List<Purchase> purchases, String token) {
        for (Purchase stored : purchases) {
            if (stored.b().equals(token)) {
                return true;
            }
        }
        return false;
    }
}
