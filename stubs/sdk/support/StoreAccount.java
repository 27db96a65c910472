// Stand-in for the app store's server side (not Google's code): the user's purchases on this
// device, kept for the life of the process. The user does not pay unless a test sets paid.
package support;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class StoreAccount {
    /** Whether a purchase flow ends paid; false answers every flow as cancelled by the user. */
    public static volatile boolean paid = false;

    private static final List<Purchase> owned = new ArrayList<>();
    private static int nextToken = 1;

    private StoreAccount() {
    }

    /** Records a paid, not yet acknowledged purchase of the product and returns it. */
    public static synchronized Purchase buy(String productId) {
        try {
            JSONObject record = new JSONObject();
            record.put("productId", productId);
            record.put("purchaseToken", "token-" + productId + "-" + nextToken++);
            record.put("acknowledged", false);
            Purchase purchase = new Purchase(record);
            owned.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized List<Purchase> owned() {
        return new ArrayList<>(owned);
    }

    /** Marks the owned purchase with this token acknowledged; false when none is owned. */
    public static synchronized boolean acknowledge(String token) {
        Purchase purchase = find(token);
        if (purchase == null) {
            return false;
        }
        try {
            purchase.c.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Removes the owned purchase with this token, so it can be bought again; false when none. */
    public static synchronized boolean consume(String token) {
        return owned.remove(find(token));
    }

    private static Purchase find(String token) {
        for (Purchase purchase : owned) {
            if (purchase.b().equals(token)) {
                return purchase;
            }
        }
        return null;
    }
}
