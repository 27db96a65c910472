/*
 * Wraps a value in an ObjectHolder as a separate final subtype.
 */
package ads.mediation;

import adsclient.ObjectHolder;

public final class AdObjectWrapper extends ObjectHolder {
    public AdObjectWrapper(Object value) {
        super(value);
    }
}
