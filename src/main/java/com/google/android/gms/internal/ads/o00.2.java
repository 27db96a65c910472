/*
 * Sends an event to every holder in b. For each n00 it builds an xm task from the event and the
 * holder's b. The task runs at once when the holder's handler uses the current thread's looper and
 * is posted otherwise. A holder is skipped when its looper thread is no longer alive.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class o00 {
    public final j00 a;
    public final CopyOnWriteArrayList b;

    public o00(CopyOnWriteArrayList listeners, j00 eventSink) {
        this.b = listeners;
        this.a = eventSink;
    }

    public final void a(cs event) {
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            n00 holder = (n00) it.next();
            xm task = new xm(4, event, holder.b);
            int i = OA.a;
            Handler handler = holder.a;
            if (handler.getLooper().getThread().isAlive()) {
                if (handler.getLooper() == Looper.myLooper()) {
                    task.run();
                } else {
                    handler.post(task);
                }
            }
        }
    }
}
