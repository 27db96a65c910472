/*
 * Billing contract the game polls: connect, load SKU details, query or request purchases, then
 * consume them and check the outcome by SKU.
 */
package com.eldavia.kenomaster;

import com.eldavia.kenomaster.utils.BillingConstants;

import java.util.List;

public interface Inapp {
    void reset();
    void connect();
    boolean isConnected();
    void requestSkuDetails();
    boolean hasSkuDetails();
    List<BillingConstants.SkuInfo> getSkuInfos();
    void queryPurchases();
    boolean hasAnyPurchases();
    void requestPurchase(String sku);
    boolean isPurchaseFinished(String sku);
    void consumePurchase(String sku);
    void consumeAllPurchases();
    boolean isPurchaseConsumed(String sku);
}
