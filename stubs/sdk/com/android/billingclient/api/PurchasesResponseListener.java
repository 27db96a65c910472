// Stand-in for the billing SDK (not Google's code): receives the answer to a purchase query.
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onResult(BillingResult billingResult, java.util.List<Purchase> purchases);
}
