// Stand-in for the billing SDK (not Google's code): a purchase held as its JSON record.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class Purchase {
    /** The purchase record: productId, purchaseToken, acknowledged. */
    public final JSONObject c;

    public Purchase(JSONObject record) {
        this.c = record;
    }

    /** The purchase token, or null when the record has none. */
    public String b() {
        return c.optString("purchaseToken", null);
    }

    public String getPurchaseToken() {
        return b();
    }

    public String getSku() {
        return c.optString("productId");
    }
}
