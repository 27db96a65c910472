/*
 * Wraps a value in an ObjectHolder as its own final subtype.
 */
package ads.mediation;

import adsclient.ObjectHolder;

public final class MediationObjectWrapper extends ObjectHolder {
    public MediationObjectWrapper(Object value) {
        super(value);
    }
}
