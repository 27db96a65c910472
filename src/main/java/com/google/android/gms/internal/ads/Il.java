/*
 * Cache whose q(url) stores nothing. It hashes the URL with MD5, passes the hash to the object
 * from c.get() when both are non-null, logs a warning, reports the URL through l as "noop", and
 * returns false.
 */
package com.google.android.gms.internal.ads;

import util.ErrorLog;
import util.HashUtil;

public final class Il extends Fl {
    public Il(fl callback) {
        super(callback);
    }

    @Override
    public final void k() {
    }

    @Override
    public final boolean q(String url) {
        String hash = HashUtil.hash(url, "MD5");
        fl callback = (fl) this.c.get();
        if (callback != null && hash != null) {
            callback.h0(hash, this);
        }
        ErrorLog.warn("VideoStreamNoopCache is doing nothing.");
        l(url, hash, "noop", "Noop cache is a noop.");
        return false;
    }
}
