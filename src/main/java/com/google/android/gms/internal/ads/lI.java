/*
 * Background task that sets b.b to null and returns null.
 */
package com.google.android.gms.internal.ads;

public final class lI extends kI {
    @Override
    public final Object doInBackground(Object[] params) {
        b.b = null;
        return null;
    }

    public lI(kt taskContext) {
        super(taskContext);
    }
}
