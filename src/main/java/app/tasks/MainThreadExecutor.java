/*
 * Executor that passes each runnable to post on a MainHandler built on the main thread's Looper,
 * rather than running it inside execute.
 */
package app.tasks;

import android.os.Looper;

import handler.MainHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final MainHandler handler;

    public MainThreadExecutor() {
        this.handler = new MainHandler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable r) {
        this.handler.post(r);
    }
}
