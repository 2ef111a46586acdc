package ads.client;

/**
 * The ads client's singleton; ensureInitialized creates it on first use.
 */
public final class ClientSetup {
    private static ClientSetup instance;

    private ClientSetup() {
    }

    public static synchronized ClientSetup ensureInitialized() {
        if (instance == null) {
            instance = new ClientSetup();
        }
        return instance;
    }
}
