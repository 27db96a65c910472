// Stand-in for the ads SDK (not Google's code): the SDK-wide settings, with their flags.
package adsclient;

import com.google.android.gms.internal.ads.xc;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(xc flag) {
            return flag.c();
        }
    }
}
