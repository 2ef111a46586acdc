/*
 * Wraps a Provider whose real source arrives later. get forwards to the current delegate, which
 * returns null until setDelegate installs the real one. setDelegate can succeed once: under the
 * object's lock it replaces the placeholder and drops the stored handler, and then it passes the
 * new provider to that handler outside the lock.
 */
package provider;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

class DelegateProvider<T> implements Provider<T> {
    /**
     * create installs this no-op handler, so setDelegate on a fresh instance calls handle to no
     * effect.
     */
    private static final DeferredHandler<Object> uninitializedFactory = p -> ignore(p);

    private static void ignore(Provider p) {
    }

    private static final Provider<Object> uninitializedProvider = () -> returnNull();

    private static Object returnNull() {
        return null;
    }

    private DeferredHandler<T> factory;

    /**
     * Volatile so get on another thread sees the delegate stored by setDelegate without taking the
     * lock.
     */
    private volatile Provider<T> provider;

    private DelegateProvider(DeferredHandler<T> factory, Provider<T> provider) {
        this.factory = factory;
        this.provider = provider;
    }

    static <T> DelegateProvider<T> create() {
        return new DelegateProvider<T>((DeferredHandler<T>) uninitializedFactory, (Provider<T>) uninitializedProvider);
    }

    void setDelegate(Provider<T> provider) {
        // Checked without the lock to fail fast, and again inside it so two racing calls cannot
        // both install a delegate.
        if (this.provider != uninitializedProvider) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        DeferredHandler<T> localFactory;
        // The factory is swapped out and the delegate stored under the lock. handle then runs
        // outside it, with the captured factory.
        synchronized (this) {
            if (this.provider != uninitializedProvider) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            localFactory = factory;
            factory = null;
            this.provider = provider;
        }
        localFactory.handle(provider);
    }

    @Override
    public T get() {
        return provider.get();
    }
}
