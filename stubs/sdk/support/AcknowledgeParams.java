// Stand-in for the billing SDK (not Google's code): what an acknowledge request names.
package support;

public final class AcknowledgeParams {
    public String purchaseToken;
}
