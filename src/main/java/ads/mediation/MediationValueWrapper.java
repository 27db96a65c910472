/*
 * Wraps a value in an ObjectHolder under a distinct final type.
 */
package ads.mediation;

import adsclient.ObjectHolder;

public final class MediationValueWrapper extends ObjectHolder {
    public MediationValueWrapper(Object value) {
        super(value);
    }
}
