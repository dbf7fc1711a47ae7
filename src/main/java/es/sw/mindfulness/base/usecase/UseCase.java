package es.sw.mindfulness.base.usecase;

import es.sw.mindfulness.base.exceptions.CustomError;
import es.sw.mindfulness.base.exceptions.DefaultException;
import es.sw.mindfulness.base.exceptions.ExceptionFactory;

public abstract class UseCase<Params, Success> implements IUseCase {

    private Executor mExecutor;
    private ExceptionFactory mExceptionFactory;
    private Callback<Success> mCallback;

    protected UseCase(Executor executor, ExceptionFactory exceptionFactory) {
        this.mExecutor = executor;
        this.mExceptionFactory = exceptionFactory;
    }

    protected void run(Callback callback) {
        run(null, callback);
    }

    protected void run(final Params params, Callback callback) {
        // A non-null callback marks a run in progress, and further calls are ignored until it is
        // cleared. With a null callback the work still runs, but its result is dropped.
        if (isNotRunning()) {

            setCallback(callback);
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    try {
                        Success result = execute(params);
                        notifySuccess(result);
                    } catch (DefaultException e) {
                        notifyError(e);
                    }

                }
            });
        }
    }

    @Override
    public void cancel() {
        // Only drops the callback. Background work still finishes and its result is discarded, and
        // a new run may start at once.
        clearCallback();
    }

    protected abstract Success execute(Params params) throws DefaultException;

    private void notifySuccess(final Success result) {
        this.mExecutor.runInMainThread(new Runnable() {
            public void run() {
                // Checked again on the main thread because cancel may have cleared the callback in
                // the meantime.
                if (hasCallback()) {
                    mCallback.success(result);
                    // Clearing the callback after delivery lets the next run start.
                    clearCallback();
                }
            }
        });
    }

    private void notifyError(final DefaultException e) {
        // Runs on the background thread. If no delegate matches, process throws here and neither
        // callback method runs.
        final CustomError error = mExceptionFactory.process(e);
        this.mExecutor.runInMainThread(new Runnable() {
            public void run() {
                if (hasCallback()) {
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

    private boolean hasCallback() {
        return mCallback != null;
    }

}
