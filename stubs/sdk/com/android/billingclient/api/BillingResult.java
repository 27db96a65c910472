// Stand-in for the billing SDK (not Google's code): a response code with its debug message.
package com.android.billingclient.api;

public final class BillingResult {
    /** Response code, see BillingClient.BillingResponse. */
    public final int a;
    public final String b;

    public BillingResult(int code, String debugMessage) {
        this.a = code;
        this.b = debugMessage;
    }
}
