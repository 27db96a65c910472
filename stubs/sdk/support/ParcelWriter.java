// Stand-in for the billing SDK (not Google's code): the pending-purchases setting a client needs.
package support;

public final class ParcelWriter {
}
