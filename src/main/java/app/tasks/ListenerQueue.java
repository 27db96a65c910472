/*
 * Queue of CompleteListener callbacks called in first-in, first-out order. addListener appends
 * under the lock, creating the deque on first use; drainListeners removes and calls them one at a
 * time, so each addition is called at most once, and listeners added during a drain are called in
 * that same drain.
 */
package app.tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    public ArrayDeque listeners;
    public boolean draining;
    public final Object lock = new Object();

    public final void addListener(CompleteListener listener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(listener);
        }
    }

    // Listeners are called outside the lock; the flag keeps a second drain from starting meanwhile.
    public final void drainListeners(TaskResult task) {
        synchronized (this.lock) {
            // Returns at once if nothing was ever added or another drain is running; in the latter
            // case the still queued listeners receive the running drain's task, not this one.
            if (this.listeners == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        while (true) {
            CompleteListener listener;
            synchronized (this.lock) {
                listener = (CompleteListener) this.listeners.poll();
                if (listener == null) {
                    this.draining = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
