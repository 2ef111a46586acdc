/*
 * Holds one process-wide instance of each of three stores, created eagerly when the class loads.
 * The static getters hand out the same objects every time, so all callers share them.
 */
package ads.client;

import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.ys;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final ss ssStore;
    private final ts tsStore;
    private final ys ysStore;

    protected ServiceLocator() {
        ss ssStore = new ss();
        this.ssStore = ssStore;

        ts tsStore = new ts();
        this.tsStore = tsStore;

        ys ysStore = new ys();
        this.ysStore = ysStore;
    }

    /**
     * Access goes through INSTANCE, so callers never need a reference to the locator itself.
     */
    public static ss getSsStore() {
        return INSTANCE.ssStore;
    }

    public static ts getTsStore() {
        return INSTANCE.tsStore;
    }

    public static ys getYsStore() {
        return INSTANCE.ysStore;
    }
}
