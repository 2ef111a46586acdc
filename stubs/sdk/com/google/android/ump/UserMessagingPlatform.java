// Stand-in for Google UMP: consent is reported as not required, and no form needs to be shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                // 0 = unknown until the first update, then 1 = not required.
                private int status = 0;

                @Override
                public void reset() {
                    status = 0;
                }

                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                        OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                    status = 1;
                    onSuccess.onConsentInfoUpdateSuccess();
                }

                /** A consent form is configured; with the status "not required" it is not shown. */
                @Override
                public boolean isConsentFormAvailable() {
                    return true;
                }

                @Override
                public int getConsentStatus() {
                    return status;
                }
            };
        }
        return consentInformation;
    }

    /** The form has nothing to ask, so showing it dismisses it at once. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        onSuccess.onConsentFormLoadSuccess((activity, onDismissed) -> onDismissed.onConsentFormDismissed(null));
    }
}
