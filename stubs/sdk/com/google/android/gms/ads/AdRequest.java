// Stand-in for Google Mobile Ads' AdRequest: holds the request agent, ad string and network extras a Builder set.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras;
    final String adString;
    final String requestAgent;

    AdRequest(Builder builder) {
        networkExtras = new HashMap<>(builder.networkExtras);
        adString = builder.adString;
        requestAgent = builder.requestAgent;
    }

    /** The network extras, as the stand-in loads log them. */
    @Override
    public String toString() {
        return "AdRequest" + networkExtras;
    }

    /**
     * Keeps only network extras, ad string and request agent; the SDK's builder also takes
     * keywords and a content URL.
     */
    public static class Builder {
        private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras = new HashMap<>();
        private String adString;
        private String requestAgent;

        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
