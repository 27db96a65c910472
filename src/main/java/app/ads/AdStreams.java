/*
 * Static helpers that return a fixed poll ad type name and a spliterator over a source marked
 * immutable, non-null and ordered.
 */
package app.ads;

import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;

public final class AdStreams {

    public static Optional pollAdType() {
        return Optional.of("poll_ad");
    }

    public static Spliterator createSpliterator(com.google.android.gms.internal.play_billing.L_2 source) {
        return Spliterators.spliterator(source, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }
}
