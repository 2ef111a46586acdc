// Stand-in for Google Mobile Ads' service singletons (named as the first commit names them): the SDK's own resources are not loaded here.
package services;

import android.content.res.Resources;

public final class AdServices {
    private static final ResourceSource RESOURCE_SOURCE = new ResourceSource();

    private AdServices() {
    }

    public static ResourceSource getResourceSource() {
        return RESOURCE_SOURCE;
    }

    public static final class ResourceSource {
        /** The resources of the SDK's remote module; null while that module is not loaded, as always here. */
        public Resources getResources() {
            return null;
        }
    }
}
