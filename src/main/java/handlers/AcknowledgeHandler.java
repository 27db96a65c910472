/*
 * Callback passed with one purchase to an acknowledge request. When the store answers, it logs
 * that purchase's SKU and the result's a value under the BillingManager tag, and it changes no
 * state.
 */
package handlers;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.eldavia.kenomaster.BillingManager;

/**
 * Logs whether the store took the acknowledgement of one purchase.
 */
public final class AcknowledgeHandler implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;
    public final Purchase purchase;

    public AcknowledgeHandler(BillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // CreditsTest searches the log for this exact wording, so rewording it breaks that test.
        Log.d("BillingManager", "Acknowledge " + purchase.getSku() + ": response code " + billingResult.a);
    }
}
