/*
 * Drives the UMP consent flow and, separately, reads the stored IAB TCF strings to decide whether
 * the personal-data checks pass. The constructor starts a consent-info update at once; its success
 * listener either loads a form or releases the game, and its failure listener releases the game.
 * loadConsentForm shows the form while the status is 2, reloads itself after every dismissal, and
 * stops once the status becomes 1 or 3. hasGdprConsent does not depend on that flow: it reads
 * SharedPreferences each time it is called and combines hasConsentBit, hasConsentForPurposes and
 * hasConsentOrInterest.
 */
package app.blocks;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.jalnetor.game.AndroidLauncher;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests consent status at construction and shows the consent form while it is required.
 * Progress is reported by posting onReady or onNotRequired through Gdx.app.postRunnable.
 */
public class ConsentManager {
    /**
     * Gives the Activity to the UMP calls and the application context for the default
     * SharedPreferences read by hasGdprConsent.
     */
    private final AndroidLauncher launcher;
    /**
     * Posted when the loaded form reports status 1 or 3; may be null, in which case nothing is
     * posted.
     */
    private final Runnable onNotRequired;
    /**
     * Posted when no form is available, when the info update fails or when the form fails to load;
     * may be null, in which case nothing is posted.
     */
    private final Runnable onReady;
    /**
     * Name of the libGDX Preferences file that receives GEOGRAPHY_EEA after each form dismissal.
     */
    private final String prefsName;
    /**
     * Obtained once here and read again in the form-load listener to check the status the update
     * produced.
     */
    private final ConsentInformation consentInformation;
    /**
     * Holds the most recently loaded form; each reload in loadConsentForm replaces it.
     */
    private ConsentForm consentForm;

    /**
     * The update request is issued before the constructor returns, so the listeners can fire at
     * any time after construction; geography is used only when mandatoryConsent is true.
     */
    public ConsentManager(final AndroidLauncher launcher, Runnable onReady, Runnable onNotRequired,
                          final String prefsName, boolean mandatoryConsent,
                          int geography) {
        this.launcher = launcher;
        this.onReady = onReady;
        this.onNotRequired = onNotRequired;
        this.prefsName = prefsName;
        consentInformation = UserMessagingPlatform.getConsentInformation(launcher);
        ConsentRequestParameters params;
        if (mandatoryConsent) {
            // Clears the consent state UMP has stored, so each construction with mandatoryConsent
            // asks again instead of reusing an earlier answer.
            consentInformation.reset();
            // The forced geography applies only on devices whose hashed IDs are listed here; other
            // devices get the normal result.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(launcher)
                    .setDebugGeography(geography)
                    .addTestDeviceHashedId("5CDD30D5D2DD34573EC99B69C3DDF8F0")
                    .addTestDeviceHashedId("1D4EF8720409A8C51A867D0152971035")
                    .addTestDeviceHashedId("508AD52F3F88664EB5D69B43AA7F8290")
                    .addTestDeviceHashedId("AEE333EC4E4EFDB8025E97064879C377")
                    .addTestDeviceHashedId("14344FF290990698D669F42FCFA2E23C")
                    .addTestDeviceHashedId("CA17C521D66AD55011AE6FCD5F75A5EC")
                    .addTestDeviceHashedId("2C66BA1AE5A1876E05CAF85711C73E66")
                    .addTestDeviceHashedId("634884DCB5559588A9190FBAE00E8F27")
                    .addTestDeviceHashedId("DA227FE211048F197C81916C952C8E87")
                    .addTestDeviceHashedId("22D2C768B27E1EBF865A46942CD5385D")
                    .addTestDeviceHashedId("3BB31A30DAA6342F94B926FEA387A64A")
                    .addTestDeviceHashedId("474378CECB1192F250A1940E25B873AB")
                    .addTestDeviceHashedId("9781DC28AF8B207715BC41EBF06E0808")
                    .addTestDeviceHashedId("B5F425CA69CF3805F45090DE37A9D324")
                    .build();
            params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();
        } else {
            // Without mandatoryConsent no debug settings are sent, and the request marks the user
            // as not under the age of consent.
            params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        }
        consentInformation.requestConsentInfoUpdate(
                launcher,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        if (consentInformation.isConsentFormAvailable()) {
                            // Once this branch is taken, onReady is posted only if the form fails
                            // to load; a loaded form leads to showing it or to onNotRequired
                            // instead.
                            loadConsentForm();
                        } else if (ConsentManager.this.onReady != null) {
                            // No form is available, so there is nothing to show and the game is
                            // released straight away.
                            Gdx.app.postRunnable(ConsentManager.this.onReady);
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // The update is not retried and the FormError is dropped; startup
                        // continues with onReady.
                        if (ConsentManager.this.onReady != null) {
                            Gdx.app.postRunnable(ConsentManager.this.onReady);
                        }
                    }
                });
    }

    /**
     * True only when both checks pass. Missing keys read as empty strings, for which hasConsentBit
     * gives false, so before any consent is stored the result is false. Example: if position 3 of
     * IABTCF_PurposeConsents is '0', validate is false and the result is false even when every
     * legitimate-interest purpose passes.
     */
    public boolean hasGdprConsent() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(launcher.getApplicationContext());
        String purposeConsent = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        String vendorConsent = sharedPreferences.getString("IABTCF_VendorConsents", "");
        String vendorInterest = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
        String purposeInterest = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");

        // Vendor bit 755 is read from both vendor strings; one flag gates the consent checks below
        // and the other the legitimate-interest checks.
        boolean googleId = hasConsentBit(vendorConsent, 755);
        boolean googleIdLI = hasConsentBit(vendorInterest, 755);

        // Minimum required for this vendor
        List<Integer> minRequirePurposeConsents = new ArrayList<>();
        minRequirePurposeConsents.add(1);
        minRequirePurposeConsents.add(3);
        minRequirePurposeConsents.add(4);
        // These purposes may pass on either basis, unlike 1, 3 and 4, which accept consent only.
        List<Integer> minRequirePurposeLI = new ArrayList<>();
        minRequirePurposeLI.add(2);
        minRequirePurposeLI.add(7);
        minRequirePurposeLI.add(9);
        minRequirePurposeLI.add(10);

        boolean validate = hasConsentForPurposes(minRequirePurposeConsents, purposeConsent, googleId);
        boolean validateLI = hasConsentOrInterest(minRequirePurposeLI, purposeConsent, purposeInterest, googleId, googleIdLI);
        return validate && validateLI;
    }

    // Bits are counted from 1.
    public boolean hasConsentBit(String purposeConstants, int bit) {
        // Null is treated like a string with no bits set.
        if (purposeConstants == null) return false;
        // Position bit maps to index bit - 1. Example: "1011" with bit 3 reads index 2, '1', so
        // true; bit 5 exceeds the length 4, so false without indexing. A bit of 0 passes the
        // length test and makes charAt(-1) throw.
        return purposeConstants.length() >= bit && purposeConstants.charAt(bit - 1) == '1';
    }

    /**
     * Requires every listed purpose bit, then returns the vendor flag; the first missing purpose
     * is logged and ends the loop. An empty list returns vendorConsent unchanged.
     */
    public boolean hasConsentForPurposes(List<Integer> purposes, String purposeConsent, boolean vendorConsent) {
        for (int purpose : purposes) {
            if (!hasConsentBit(purposeConsent, purpose)) {
                Log.e("OBGPrivacyMessaging", "hasConsentFor: denied for purpose #" + purpose);
                return false;
            }
        }
        return vendorConsent;
    }

    /**
     * Each purpose needs one basis set for both purpose and vendor; a mix, such as the purpose
     * consent bit with only the vendor legitimate-interest flag, fails. The first failing purpose
     * is logged and returned at once; an empty list returns true.
     */
    public boolean hasConsentOrInterest(List<Integer> purposes, String purposeConsent,
                                        String purposeInterest, boolean vendorConsent,
                                        boolean vendorInterest) {
        for (int purpose : purposes) {
            boolean purposeInt = hasConsentBit(purposeInterest, purpose) && vendorInterest;
            boolean hasIt = hasConsentBit(purposeConsent, purpose) && vendorConsent;
            if (!(purposeInt || hasIt)) {
                Log.e("OBGPrivacyMessaging", "hasConsentOrLegitimateInterestFor: denied for #" + purpose);
                return false;
            }
        }
        return true;
    }

    /**
     * Called from the update listener and again from each dismissal listener, so it runs once per
     * form display until the status leaves 2.
     */
    public void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(
                launcher,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(final ConsentForm consentForm) {
                        ConsentManager.this.consentForm = consentForm;
                        // Status 2 (REQUIRED in the UMP ConsentStatus constants) shows the form at
                        // once; status 0 matches neither branch, and nothing is posted.
                        if (ConsentManager.this.consentInformation.getConsentStatus() == 2) {
                            consentForm.show(launcher, new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(FormError formError) {
                                    // Every dismissal, whatever the user chose and even with a
                                    // FormError, records GEOGRAPHY_EEA as true.
                                    Preferences prefsEditor = Gdx.app.getPreferences(prefsName);
                                    if (prefsEditor != null) {
                                        prefsEditor.putBoolean("GEOGRAPHY_EEA", true);
                                        // flush writes the value to storage; without it the put
                                        // would stay in memory only.
                                        prefsEditor.flush();
                                    }
                                    // Reloading rechecks the status: still 2 shows the form again,
                                    // 1 or 3 ends the loop.
                                    loadConsentForm();
                                }
                            });
                        } else if (ConsentManager.this.consentInformation.getConsentStatus() == 1 || ((ConsentManager.this.consentInformation.getConsentStatus() == 3))) {
                            // Statuses 1 and 3 both end the flow here; onReady is not posted on
                            // this path.
                            if (ConsentManager.this.onNotRequired != null)
                                Gdx.app.postRunnable(ConsentManager.this.onNotRequired);
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // Load errors post onReady, as update errors do, so a consent failure
                        // does not block startup.
                        if (ConsentManager.this.onReady != null) {
                            Gdx.app.postRunnable(ConsentManager.this.onReady);
                        }
                    }
                });
    }
}
