// Stand-in for the billing SDK (not Google's code): the client builder's settings.
package support;

import android.content.Context;

import com.eldavia.kenomaster.PurchaseUpdateListener;

public final class PaymentClient {
    public static final class Builder {
        public final Context context;
        public PurchaseUpdateListener purchasesListener;
        public ParcelWriter pendingPurchases;

        public Builder(Context context) {
            this.context = context;
        }

        /** This stand-in has one kind of client. */
        public boolean usesExtendedClient() {
            return false;
        }
    }
}
