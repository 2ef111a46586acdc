package d9;

// Static entry points that forward to the implementation classes of this package.
public final class g_2 {
    public static final <T> q0_2<T> a(j0_2 scope, m8.g_2 context, l0_2 start,
            t8.p_2<? super j0_2, ? super m8.d_2<? super T>, ? extends Object> block) {
        return i_2.a(scope, context, start, block);
    }

    /**
     * maxTimeSeconds and marker are passed through unchanged. The generic overload above forwards
     * the same call without them.
     */
    public static q0_2 b(j0_2 scope, m8.g_2 context, l0_2 start, t8.p_2 block, int maxTimeSeconds, Object marker) {
        return i_2.b(scope, context, start, block, maxTimeSeconds, marker);
    }

    public static final t1_2 c(j0_2 scope, m8.g_2 context, l0_2 start,
            t8.p_2<? super j0_2, ? super m8.d_2<? super j8.s_2>, ? extends Object> block) {
        return i_2.c(scope, context, start, block);
    }

    public static t1_2 d(j0_2 scope, m8.g_2 context, l0_2 start, t8.p_2 block, int maxTimeSeconds, Object marker) {
        return i_2.d(scope, context, start, block, maxTimeSeconds, marker);
    }

    /**
     * Unlike the other methods, e and f forward to h_2 instead of i_2.
     */
    public static final <T> T e(m8.g_2 context, t8.p_2<? super j0_2, ? super m8.d_2<? super T>, ? extends Object> block) {
        return h_2.a(context, block);
    }

    public static Object f(m8.g_2 context, t8.p_2 block, int maxTimeSeconds, Object marker) {
        return h_2.b(context, block, maxTimeSeconds, marker);
    }

    /**
     * Takes a completion and returns Object rather than the T that e returns.
     */
    public static final <T> Object g(m8.g_2 context, t8.p_2<? super j0_2, ? super m8.d_2<? super T>, ? extends Object> block,
            m8.d_2<? super T> completion) {
        return i_2.e(context, block, completion);
    }
}
