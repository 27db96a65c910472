// Stand-in for the ads SDK (not Google's code): an ad request, with no targeting set.
package ads;

public final class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
