/*
 * Checks the UseCase pipeline with ExecutorImpl. Upper blocks its background work on a latch so
 * that a test decides when it finishes, Outcome records what the callback receives, and await
 * drains the main looper until results arrive. The tests cover delivery on the main thread, error
 * mapping through the first ExceptionDelegate that accepts an exception, ignoring a second run
 * while one is pending until it is cancelled, and a presenter cancelling the use cases it was
 * given.
 */
package es.sw.mindfulness.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import es.sw.mindfulness.base.concurrency.ExecutorImpl;
import es.sw.mindfulness.base.exceptions.CustomError;
import es.sw.mindfulness.base.exceptions.DefaultException;
import es.sw.mindfulness.base.exceptions.ExceptionDelegate;
import es.sw.mindfulness.base.exceptions.ExceptionFactory;
import es.sw.mindfulness.base.usecase.Callback;
import es.sw.mindfulness.base.usecase.UseCase;

@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {

    /** Upper-cases its text once the gate opens; a null text fails with code "E". */
    static class Upper extends UseCase<String, String> {
        /**
         * Holds execute on its worker thread until countDown, so a test can start more runs while
         * the first is still pending.
         */
        final CountDownLatch gate = new CountDownLatch(1);

        Upper(ExceptionDelegate... delegates) {
            super(new ExecutorImpl(), new ExceptionFactory(Arrays.asList(delegates)));
        }

        void start(String text, Callback<String> callback) {
            run(text, callback);
        }

        @Override
        protected String execute(String text) throws DefaultException {
            try {
                // An interrupt while waiting becomes a DefaultException created without a code or
                // message.
                gate.await();
            } catch (InterruptedException e) {
                throw DefaultException.getInstance();
            }
            // Code "E" and message "no text", which a delegate turns into the error callback's
            // arguments.
            if (text == null) throw DefaultException.getInstance("E", "no text");
            return text.toUpperCase();
        }
    }

    /** Writes what reaches it, and on which thread. */
    static class Outcome implements Callback<String> {
        /**
         * A synchronized list, so entries added on one thread are seen by reads on another.
         */
        final List<String> got = Collections.synchronizedList(new ArrayList<String>());
        Thread thread;

        @Override
        public void success(String value) {
            got.add(value);
            thread = Thread.currentThread();
        }

        @Override
        public void error(String errorCode, String errorMessage) {
            got.add(errorCode + " " + errorMessage);
        }
    }

    static ExceptionDelegate delegate(final boolean canHandle, final String code) {
        return new ExceptionDelegate() {
            public boolean canHandle(Exception e) { return canHandle; }
            // Prefixes the exception's code with this delegate's own code, so the result shows
            // which delegate handled it: "b" plus "E" gives "bE".
            public CustomError handle(DefaultException e) { return new CustomError(code + e.getCode(), e.getMessage()); }
        };
    }

    /** Runs the main looper, at least once, until the outcome has n entries. */
    static void await(Outcome outcome, int n) throws InterruptedException {
        // The i == 0 term makes even n = 0 sleep and idle the looper once, so a callback that must
        // never come gets a chance to show up before the count is checked; at most 500 rounds,
        // about 5 seconds.
        for (int i = 0; i < 500 && (i == 0 || outcome.got.size() < n); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(n, outcome.got.size());
    }

    @Test
    public void successArrivesOnTheMainThread() throws Exception {
        Upper upper = new Upper();
        Outcome outcome = new Outcome();
        upper.start("calma", outcome);
        // Opening the gate after run lets execute finish; success is then posted to the main
        // looper, so its thread is the one checked below.
        upper.gate.countDown();
        await(outcome, 1);
        assertEquals("CALMA", outcome.got.get(0));
        assertSame(Looper.getMainLooper().getThread(), outcome.thread);
    }

    @Test
    public void errorsGoThroughTheFirstDelegateThatCanHandleThem() throws Exception {
        Upper upper = new Upper(delegate(false, "a"), delegate(true, "b"), delegate(true, "c"));
        Outcome outcome = new Outcome();
        upper.gate.countDown();
        upper.start(null, outcome);
        await(outcome, 1);
        // Delegate a declines, b accepts and c is never asked; the callback joins code "bE" and
        // message "no text" with a space.
        assertEquals("bE no text", outcome.got.get(0));

        final ExceptionFactory none = new ExceptionFactory(Arrays.asList(delegate(false, "a")));
        // When no delegate accepts, process throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> none.process(DefaultException.getInstance("E", "no text")));
        final AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Inside a use case that exception escapes on the worker thread, so a default handler
        // catches it for the check, and the previous handler is restored afterwards.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.set(e));
        try {
            Upper unhandled = new Upper(delegate(false, "a"));
            unhandled.gate.countDown();
            unhandled.start(null, outcome);
            for (int i = 0; i < 500 && thrown.get() == null; i++) Thread.sleep(10);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(thrown.get() instanceof UnsupportedOperationException);
        // The outcome still holds only the earlier error: the unhandled run delivers nothing to
        // the callback.
        await(outcome, 1);
    }

    @Test
    public void aPendingRunIgnoresAnotherUntilCancelled() throws Exception {
        Upper upper = new Upper();
        Outcome first = new Outcome();
        Outcome second = new Outcome();
        upper.start("uno", first);
        // The second run arrives while the first is blocked on the gate and is dropped, so first
        // gets one result and second gets none.
        upper.start("dos", second);
        upper.gate.countDown();
        await(first, 1);
        await(second, 0);

        Upper slow = new Upper();
        Outcome dropped = new Outcome();
        slow.start("uno", dropped);
        // Cancelling the pending run keeps its result from being delivered and frees the use case
        // for a new run.
        slow.cancel();
        slow.gate.countDown();
        // Gives the cancelled worker up to about 5 seconds to post to the main looper, so any late
        // delivery would be run by the awaits below and show up in dropped.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        Outcome next = new Outcome();
        slow.start("dos", next);
        await(next, 1);
        assertEquals("DOS", next.got.get(0));
        await(dropped, 0);
    }

    @Test
    public void presenterCancelsEveryUseCase() {
        final List<String> cancelled = new ArrayList<>();
        // Presenter takes a view, null here, and then its use cases; cancel reaches each of them
        // in the order given.
        new Presenter<BaseVp.View>(null, () -> cancelled.add("a"), () -> cancelled.add("b")).cancel();
        assertEquals(Arrays.asList("a", "b"), cancelled);
    }
}
