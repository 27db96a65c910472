package connection;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Logs how a billing connection attempt ended; callers poll the client's isReady.
 */
public final class ConnectionListener implements BillingClientStateListener {
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("BillingManager", "Setup finished. Response code: " + billingResult.a);
    }
}
