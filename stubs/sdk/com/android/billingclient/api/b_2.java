// Stand-in for the billing SDK (not Google's code): shared failure results.
package com.android.billingclient.api;

public final class b_2 {
    public static final BillingResult f = new BillingResult(BillingClient.BillingResponse.DEVELOPER_ERROR,
            "Product type must be set.");
    public static final BillingResult k = new BillingResult(BillingClient.BillingResponse.SERVICE_DISCONNECTED,
            "Service is not connected.");
}
