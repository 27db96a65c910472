/*
 * Listener that, for successful results only, copies the result value into the target's completion
 * by building an action-0 ActionRunnable and running it directly on the calling thread. Failed
 * results are dropped silently.
 */
package app.tasks;

public final class ForwardingListener implements CompleteListener {
    public final DirectExecutor executor;
    public final TaskSource target;
    public final Object lock = new Object();

    public ForwardingListener(DirectExecutor directExecutor, TaskSource target) {
        this.executor = directExecutor;
        this.target = target;
    }

    @Override
    public final void onComplete(TaskResult result) {
        if (result.isSuccessful()) {
            // Skips building the runnable when there is no target; the runnable repeats this check
            // under the same lock.
            synchronized (this.lock) {
                if (this.target == null) {
                    return;
                }
            }
            ActionRunnable action = new ActionRunnable(0, this, result);
            this.executor.getClass();
            action.run();
            return;
        }
    }
}
