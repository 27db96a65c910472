// Stand-in for the billing SDK (not Google's code): the client variant the builder may pick.
package support;

import android.content.Context;

import app.ads.BillingService;

import com.eldavia.kenomaster.PurchaseUpdateListener;

public final class ExtendedBillingService extends BillingService {
    public ExtendedBillingService(ParcelWriter pendingPurchases, Context context, PurchaseUpdateListener listener) {
        super(pendingPurchases, context, listener);
    }

    public ExtendedBillingService(ParcelWriter pendingPurchases, Context context) {
        super(pendingPurchases, context);
    }
}
