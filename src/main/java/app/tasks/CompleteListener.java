/*
 * Callback taking a TaskResult; ForwardingListener implements it and ListenerQueue calls it.
 */
package app.tasks;

public interface CompleteListener<TResult> {
    void onComplete(TaskResult task);
}
