/*
 * Wraps any ad object in an ObjectHolder under its own final type.
 */
package ads.mediation;

import adsclient.ObjectHolder;

public final class AdHolder extends ObjectHolder {
    public AdHolder(Object ad) {
        super(ad);
    }
}
