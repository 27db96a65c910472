// Stand-in for the billing SDK (not Google's code): queries the store's purchases off the main
// thread and answers on it.
package support;

import app.ads.BillingService;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class PurchasesQueryTask implements Callable<Void> {
    private final BillingService service;
    private final PurchasesResponseListener listener;

    public PurchasesQueryTask(BillingService service, PurchasesResponseListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Always answers OK with StoreAccount's purchases, where the real query can fail with the
        // store's error codes.
        final List<Purchase> purchases = StoreAccount.owned();
        service.mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new BillingResult(BillingClient.BillingResponse.OK, ""), purchases);
            }
        });
        return null;
    }
}
