/*
 * Adapts the launcher's billing manager to the Inapp interface, sending every request through
 * activity.billingManager and keeping results in public lists that callers poll. SKU detail
 * responses rebuild skuInfos, which hasSkuDetails checks for completeness against
 * BillingConstants. A purchase is found by SKU in purchases, consumed by matching its token, and
 * recorded as consumed only when an OK consume result names that token.
 */
package com.eldavia.kenomaster;

import connection.ConnectionListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.eldavia.kenomaster.utils.BillingConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchases arrive through handlePurchase and the billing listeners. consumedPurchases only holds
 * entries taken from purchases.
 */
public class AndroidInapp implements Inapp {
    private final AndroidLauncher activity;

    /**
     * Filled only from OK detail responses, one entry per returned SkuDetails.
     */
    public List<BillingConstants.SkuInfo> skuInfos;
    public List<Purchase> purchases;
    public List<Purchase> consumedPurchases;


    public AndroidInapp(AndroidLauncher activity) {
        this.skuInfos = new ArrayList<>();
        this.purchases = new ArrayList<>();
        this.consumedPurchases = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public void reset() {
        purchases.clear();
        consumedPurchases.clear();
    }

    @Override
    public void connect() {
        // Starts a connection only when the client is not ready, so repeated connect calls do not
        // start a second one.
        if (!isConnected()) {
            activity.billingManager.billingClient.startConnection(new ConnectionListener());
        }
    }

    @Override
    public boolean isConnected() {
        return activity.billingManager.billingClient.isReady();
    }

    @Override
    public void requestSkuDetails() {
        List<String> skuList = BillingConstants.getSkuList();
        SkuDetailsResponseListener skuDetailsListener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                // On a non-OK response skuInfos keeps whatever it held before.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    // Cleared before refilling so repeated requests do not pile up duplicate
                    // entries.
                    skuInfos.clear();
                    for (SkuDetails sd : skuDetailsList) {
                        BillingConstants.SkuInfo si = new BillingConstants.SkuInfo();
                        si.sku = sd.getSku();
                        si.type = sd.getType();
                        si.price = sd.getPrice();
                        si.currencyCode = sd.getPriceCurrencyCode();
                        si.title = sd.getTitle();
                        si.description = sd.getDescription();
                        skuInfos.add(si);
                    }
                }
            }
        };
        activity.billingManager.querySkuDetailsAsync(BillingClient.SkuType.INAPP, skuList, skuDetailsListener);
    }

    @Override
    public boolean hasSkuDetails() {
        // Complete only when there is one entry per listed SKU: with three SKUs in
        // BillingConstants and two returned, this is false.
        return skuInfos != null && skuInfos.size() == BillingConstants.getSkuList().size();
    }

    @Override
    public List<BillingConstants.SkuInfo> getSkuInfos() {
        return skuInfos;
    }

    @Override
    public void queryPurchases() {
        activity.billingManager.queryPurchases();
    }

    @Override
    public boolean hasAnyPurchases() {
        // Counts every held purchase, consumed or not.
        return purchases.size() > 0;
    }

    @Override
    public void requestPurchase(String sku) {
        activity.billingManager.initiatePurchaseFlow(sku, BillingClient.SkuType.INAPP);
    }

    public void handlePurchase(Purchase p) {
        // Appends without checking for an existing entry with the same token.
        purchases.add(p);
    }

    @Override
    public boolean isPurchaseFinished(String sku) {
        for (Purchase p : purchases) {
            if (p.getSku().equals(sku)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void consumePurchase(String sku) {
        String purchaseToken = "";
        // For the test SKU the token is built as the INAPP type, the package name and the SKU
        // joined by colons; it still has to match a held purchase to be consumed.
        if (sku.equals("android.test.purchased")) {
            purchaseToken = BillingClient.SkuType.INAPP + ":" + activity.getPackageName() + ":android.test.purchased";
        } else {
            // If several purchases share the SKU, the last one's token wins.
            for (Purchase p : purchases) {
                if (p.getSku().equals(sku)) {
                    purchaseToken = p.getPurchaseToken();
                }
            }
        }
        // Second pass maps the token back to a Purchase object; at most one purchase is consumed,
        // and none if no token matches.
        for (Purchase p : purchases) {
            if (p.getPurchaseToken().equals(purchaseToken)) {
                // Consumed state is recorded only when handleConsumedPurchase later reports this
                // token with an OK code.
                activity.billingManager.consumePurchase(p);
                return;
            }
        }
    }

    @Override
    public void consumeAllPurchases() {
        // Requests consumption for every held purchase; neither list changes here.
        for (Purchase p : purchases) {
            activity.billingManager.consumePurchase(p);
        }
    }

    @Override
    public boolean isPurchaseConsumed(String sku) {
        // Reads consumedPurchases, which only handleConsumedPurchase and reset change.
        for (Purchase p : consumedPurchases) {
            if (p.getSku().equals(sku)) {
                return true;
            }
        }
        return false;
    }

    public void handleConsumedPurchase(String purchaseToken, int responseCode) {
        // A non-OK result is ignored, leaving the purchase held but not marked consumed.
        if (responseCode == BillingClient.BillingResponse.OK) {
            for (Purchase p : purchases) {
                if (p.getPurchaseToken().equals(purchaseToken)) {
                    consumedPurchases.add(p);
                    // Stops at the first purchase with this token, so one result adds at most one
                    // entry.
                    break;
                }
            }
        }
    }
}
