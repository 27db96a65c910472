/*
 * Handles purchase updates from the billing client that BillingManager builds. When
 * billingResult.a is 0 and the list is non-null, every purchase is first appended to the
 * launcher's purchaseStore.purchases, and then each one is passed to acknowledgePurchase. Any
 * other outcome only logs a message.
 */
package com.eldavia.kenomaster;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PurchaseUpdateListener {
    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int i = billingResult.a;
        if (i == 0 && list != null) {
            Log.d("BillingManager", "init(): User made inapp purchase");
            BillingManager billingManager = this.manager;
            BillingManager.BillingListener billingListener = billingManager.listener;
            AndroidLauncher.LauncherBillingListener launcherListener = (AndroidLauncher.LauncherBillingListener) billingListener;
            launcherListener.getClass();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                ArrayList arrayList = (ArrayList) launcherListener.launcher.purchaseStore.purchases;
                arrayList.add(purchase);
            }
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                billingManager.acknowledgePurchase((Purchase) it2.next());
            }
            return;
        }
        // This is also reached when a is 0 but the list is null, and that case logs as not OK.
        if (i == 1) {
            Log.d("BillingManager", "init(): User cancelled the inapp purchase");
        } else {
            Log.d("BillingManager", "init(): Billing response NOT OK");
        }
    }
}
