/*
 * Tests CoroutineStarter.startUndispatched from Java. The block is a lambda that receives the
 * receiver and a continuation, and the completion is a Continuation that records everything it is
 * resumed with. Each test then checks the results list: the returned value, the thrown exception,
 * or nothing at all until the captured continuation is resumed by hand.
 */
package tai.love.affair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.start.CoroutineStarter;

import org.junit.Test;

/** The block runs at once in the caller's thread; each outcome reaches the completion once. */
public class CoroutineStarterTest {
    private final List<Object> results = new ArrayList<>();
    /**
     * Appends every resumeWith argument to results in order, so a test can see both what arrived
     * and how many times.
     */
    private final Continuation<Object> completion = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    };

    @Test
    public void valueReachesCompletionInCallersThread() {
        Thread caller = Thread.currentThread();
        List<Thread> ran = new ArrayList<>();
        CoroutineStarter.startUndispatched((receiver, continuation) -> {
            ran.add(Thread.currentThread());
            // The receiver is the "hi" passed as the second argument, so the completion should
            // receive "hi!".
            return receiver + "!";
        }, "hi", completion);
        assertEquals(List.of(caller), ran);
        assertEquals(List.of("hi!"), results);
    }

    @Test
    public void throwReachesCompletionNotCaller() {
        IllegalStateException failure = new IllegalStateException("boom");
        CoroutineStarter.startUndispatched((receiver, continuation) -> {
            throw failure;
        }, "hi", completion);
        assertEquals(1, results.size());
        // The failure arrives wrapped in Kotlin's Result.Failure, and assertSame shows it is the
        // very exception that was thrown.
        assertSame(failure, ((Result.Failure) results.get(0)).exception);
    }

    @Test
    public void suspendedBlockResumesCompletionItselfOnce() {
        List<Continuation<Object>> suspended = new ArrayList<>();
        CoroutineStarter.startUndispatched((receiver, continuation) -> {
            suspended.add(continuation);
            // Returning the suspended marker tells the starter that the block will finish later,
            // so nothing reaches the completion yet.
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }, "hi", completion);
        assertEquals(0, results.size());
        // Resuming the continuation the block captured delivers "later" to the completion exactly
        // once.
        suspended.get(0).resumeWith("later");
        assertEquals(List.of("later"), results);
    }
}
