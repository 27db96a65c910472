// Stand-in for the ads SDK's thread pools (not Google's code): each task gets a daemon thread.
package util;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = new DaemonExecutor();
    public static final Executor secondary = new DaemonExecutor();

    private static final class DaemonExecutor implements Executor {
        @Override
        public void execute(Runnable task) {
            Thread thread = new Thread(task, "ads");
            thread.setDaemon(true);
            thread.start();
        }
    }
}
