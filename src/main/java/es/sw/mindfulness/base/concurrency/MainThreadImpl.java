/*
 * Posts runnables to a handler bound to the main looper, so they run later on the UI thread.
 */
package es.sw.mindfulness.base.concurrency;

import android.os.Handler;
import android.os.Looper;

public class MainThreadImpl {

    private Handler handler;

    public MainThreadImpl() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void run(Runnable runnable) {
        handler.post(runnable);
    }

}
