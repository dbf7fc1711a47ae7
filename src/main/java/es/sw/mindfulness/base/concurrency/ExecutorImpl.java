package es.sw.mindfulness.base.concurrency;

import es.sw.mindfulness.base.usecase.Executor;

/**
 * Runs each use case on a worker thread of its own and hands its callbacks to the main thread.
 */
public class ExecutorImpl implements Executor {

    private MainThreadImpl mMainThread = new MainThreadImpl();

    @Override
    public void runInBackgroundThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    @Override
    public void runInMainThread(Runnable runnable) {
        mMainThread.run(runnable);
    }
}
