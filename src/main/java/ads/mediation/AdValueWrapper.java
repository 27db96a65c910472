/*
 * Wraps a value in an ObjectHolder under yet another final subtype.
 */
package ads.mediation;

import adsclient.ObjectHolder;

public final class AdValueWrapper extends ObjectHolder {
    public AdValueWrapper(Object value) {
        super(value);
    }
}
