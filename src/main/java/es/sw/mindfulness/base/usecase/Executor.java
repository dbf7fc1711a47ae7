/*
 * Abstracts where use-case work runs: off the main thread, or on it.
 */
package es.sw.mindfulness.base.usecase;

public interface Executor {

    void runInBackgroundThread(Runnable runnable);

    void runInMainThread(Runnable runnable);
}
