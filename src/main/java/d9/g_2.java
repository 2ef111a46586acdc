/*
 * Exposes kotlinx coroutine builders as static methods that forward to BuildersKt: async (a, b),
 * launch (c, d), runBlocking (e, f) and withContext (g). The b, d and f variants take an int mask
 * whose bits pick default arguments before forwarding. For example, passing mask 3 to d launches
 * on EmptyCoroutineContext with CoroutineStart.DEFAULT, whatever context and start the caller
 * gave.
 */
package d9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

// Static entry points that forward to kotlinx.coroutines.BuildersKt.
public final class g_2 {
    /**
     * The returned Deferred yields the block's result from await; with CoroutineStart.LAZY the
     * block does not run until the Deferred is started or awaited.
     */
    public static final <T> Deferred<T> a(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        return BuildersKt.async(scope, context, start, block);
    }

    /**
     * mask bit 1 replaces context with EmptyCoroutineContext and bit 2 replaces start with
     * CoroutineStart.DEFAULT; marker is unused. The generic overload above forwards the same call.
     */
    public static Deferred b(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.async(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /**
     * Same as a, but the block's result is Unit and the caller gets a Job instead of a Deferred.
     */
    public static final Job c(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Uses the same bit rule as b, checked separately per bit: mask 1 swaps only the context and
     * keeps the given start, and mask 2 swaps only the start.
     */
    public static Job d(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    /**
     * Unlike the other methods, e and f block the calling thread (runBlocking).
     */
    public static final <T> T e(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    /**
     * Only bit 1 is checked because runBlocking takes no start argument, so mask 2 leaves the
     * given context in place.
     */
    public static Object f(CoroutineContext context, Function2 block, int mask, Object marker) throws InterruptedException {
        return BuildersKt.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
    }

    /**
     * completion is the calling coroutine's continuation; the returned Object is either the
     * block's result or the coroutine-suspended marker when the switch suspends.
     */
    public static final <T> Object g(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> completion) {
        return BuildersKt.withContext(context, block, completion);
    }
}
