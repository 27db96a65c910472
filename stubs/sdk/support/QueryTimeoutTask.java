// Stand-in for the billing SDK (not Google's code): answers a purchase query that timed out.
package support;

import app.ads.BillingService;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Collections;

public final class QueryTimeoutTask implements Runnable {
    private final BillingService service;
    private final PurchasesResponseListener listener;

    public QueryTimeoutTask(int kind, BillingService service, PurchasesResponseListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void run() {
        BillingResult result = new BillingResult(BillingClient.BillingResponse.ERROR, "Timeout");
        service.logResult(24, 9, result);
        listener.onResult(result, Collections.emptyList());
    }
}
