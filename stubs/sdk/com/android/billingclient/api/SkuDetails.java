// Stand-in for the billing SDK (not Google's code): a product's store listing.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;
    private final String title;

    public SkuDetails(String sku, String price, String title) {
        this.sku = sku;
        this.price = price;
        this.title = title;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return BillingClient.SkuType.INAPP;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Fixed USD; Play Billing's SkuDetails reads the currency from its listing JSON.
     */
    public String getPriceCurrencyCode() {
        return "USD";
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return title;
    }
}
