package d9;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

// Static entry points that forward to kotlinx.coroutines.JobKt.
public final class w1_2 {
    public static final CompletableJob a(Job job) {
        return JobKt.Job(job);
    }

    /**
     * Each method here only forwards to JobKt. mask bit 1 replaces the defaulted argument (job
     * here, cause in d) with null; marker is unused.
     */
    public static CompletableJob b(Job job, int mask, Object marker) {
        return JobKt.Job((mask & 1) != 0 ? null : job);
    }

    public static final void c(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static void d(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        JobKt.cancel(context, (mask & 1) != 0 ? null : cause);
    }

    public static final DisposableHandle e(Job job, DisposableHandle child) {
        return JobKt.disposeOnCompletion(job, child);
    }

    public static final void f(Job job) {
        JobKt.ensureActive(job);
    }

    public static final void g(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
