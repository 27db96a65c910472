// Stand-in for the billing SDK (not Google's code): what a consume request names.
package app.ads;

public final class KeyValueCache {
    public String purchaseToken;
}
