package d9;

import java.util.concurrent.CancellationException;

// Static entry points that forward to the implementation class x1_2.
public final class w1_2 {
    public static final x_2 a(t1_2 job) {
        return x1_2.a(job);
    }

    /**
     * Each method here only forwards to x1_2. maxTimeSeconds and marker reach it unchanged.
     */
    public static x_2 b(t1_2 job, int maxTimeSeconds, Object marker) {
        return x1_2.b(job, maxTimeSeconds, marker);
    }

    public static final void c(m8.g_2 context, CancellationException cause) {
        x1_2.c(context, cause);
    }

    public static void d(m8.g_2 context, CancellationException cause, int maxTimeSeconds, Object marker) {
        x1_2.d(context, cause, maxTimeSeconds, marker);
    }

    public static final a1_2 e(t1_2 job, a1_2 child) {
        return x1_2.e(job, child);
    }

    public static final void f(t1_2 job) {
        x1_2.f(job);
    }

    public static final void g(m8.g_2 context) {
        x1_2.g(context);
    }
}
