package provider;

import injection.Factory;
import injection.Provider;

class DelegateProvider<T> implements Provider<T> {
    private static final Factory<Object> uninitializedFactory = p -> ignore(p);

    private static void ignore(Provider p) {
    }

    private static final Provider<Object> uninitializedProvider = () -> returnNull();

    private static Object returnNull() {
        return null;
    }

    private Factory<T> factory;

    private volatile Provider<T> provider;

    private DelegateProvider(Factory<T> factory, Provider<T> provider) {
        this.factory = factory;
        this.provider = provider;
    }

    static <T> DelegateProvider<T> create() {
        return new DelegateProvider<T>((Factory<T>) uninitializedFactory, (Provider<T>) uninitializedProvider);
    }

    void setDelegate(Provider<T> provider) {
        // Identity check against the shared sentinel: the delegate can be set only once, and any
        // later call throws.
        if (this.provider != uninitializedProvider) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Factory<T> localFactory;
        // The factory is swapped out and the delegate stored under the lock. initialize then runs
        // outside it, with the captured factory.
        synchronized (this) {
            localFactory = factory;
            factory = null;
            this.provider = provider;
        }
        localFactory.initialize(provider);
    }

    @Override
    public T get() {
        // Until setDelegate runs, this calls the sentinel and returns null.
        return provider.get();
    }
}
