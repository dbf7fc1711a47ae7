/*
 * Base for asynchronous operations: run stores a callback, calls execute through the executor's
 * background thread, then reports the result or a mapped error on the main thread. The stored
 * callback doubles as the busy flag and mRunId tags each run, so only the latest uncancelled run
 * delivers, and each callback is used once.
 */
package es.sw.mindfulness.base.usecase;

import es.sw.mindfulness.base.exceptions.CustomError;
import es.sw.mindfulness.base.exceptions.DefaultException;
import es.sw.mindfulness.base.exceptions.ExceptionFactory;

public abstract class UseCase<Params, Success> implements IUseCase {

    private Executor mExecutor;
    private ExceptionFactory mExceptionFactory;
    private Callback<Success> mCallback;
    /**
     * Counts started runs; each background task captures its own value, so a stale task can tell
     * that it is no longer current.
     */
    private int mRunId;

    protected UseCase(Executor executor, ExceptionFactory exceptionFactory) {
        this.mExecutor = executor;
        this.mExceptionFactory = exceptionFactory;
    }

    /**
     * Shortcut for use cases that need no parameters; execute receives null.
     */
    protected void run(Callback callback) {
        run(null, callback);
    }

    protected void run(final Params params, Callback callback) {
        // A call made while a callback is still set is silently ignored, so no second run starts
        // until the first delivers or cancel is called.
        if (isNotRunning()) {

            setCallback(callback);
            final int runId = ++mRunId;
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        Success result = execute(params);
                        notifySuccess(result, runId);
                    } catch (DefaultException e) {
                        notifyError(e, runId);
                    }

                }
            });
        }
    }

    @Override
    public void cancel() {
        // Only drops the callback. Background work still finishes and its result is discarded, even
        // when a new run has started in the meantime, and a new run may start at once.
        clearCallback();
    }

    protected abstract Success execute(Params params) throws DefaultException;

    private void notifySuccess(final Success result, final int runId) {
        this.mExecutor.runInMainThread(new Runnable() {
            public void run() {
                // Checked again on the main thread because cancel may have cleared the callback,
                // and a newer run set its own, in the meantime.
                if (hasCallback(runId)) {
                    mCallback.success(result);
                    // Cleared after delivery so the use case counts as idle and can run again.
                    clearCallback();
                }
            }
        });
    }

    private void notifyError(final DefaultException e, final int runId) {
        // The exception is mapped here on the background thread, before posting; if the factory
        // finds no delegate, its exception is thrown from this background task and nothing is
        // posted.
        final CustomError error = mExceptionFactory.process(e);
        this.mExecutor.runInMainThread(new Runnable() {
            public void run() {
                if (hasCallback(runId)) {
                    e.printStackTrace();
                    mCallback.error(error.getCode(), error.getMessage());
                    clearCallback();
                }
            }
        });
    }

    private void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    private boolean isNotRunning() {
        return this.mCallback == null;
    }

    private void clearCallback() {
        this.mCallback = null;
    }

    private void runInBackground(Runnable runnable) {
        this.mExecutor.runInBackgroundThread(runnable);
    }

    private boolean hasCallback(int runId) {
        return mCallback != null && runId == mRunId;
    }

}
