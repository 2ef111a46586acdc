/*
 * Carries one ad request across a binder as an AbstractSafeParcelable. The constructor fills eight
 * fields, writeToParcel emits them under ids 1 to 8, and CREATOR rebuilds the object on the
 * receiving side.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * Parcel uses this creator to rebuild instances, and the ids it reads must match the ones
     * written in writeToParcel.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
    public final String adUnitId;
    public final String contentUrl;
    public final Bundle extras;
    public final String placement;
    public final String adFormat;
    public final String sessionId;
    /**
     * Unlike the other fields, responseInfo and timestamp are not final, so they can be replaced
     * after construction.
     */
    public ResponseInfoParcel responseInfo;
    public long timestamp;

    /**
     * Arguments are stored by position, not by parameter name: type goes to adFormat, bundleId to
     * contentUrl and sdkVersion to placement.
     */
    public AdRequestParcel(String adUnitId, long timestamp, ResponseInfoParcel responseInfo, Bundle extras, String type, String bundleId, String sdkVersion, String sessionId) {
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.responseInfo = responseInfo;
        this.extras = extras;
        this.adFormat = type;
        this.contentUrl = bundleId;
        this.placement = sdkVersion;
        this.sessionId = sessionId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The offset returned here must be passed to finishObjectHeader, which patches in the
        // total length once every field is written. Because of the false flag, a null string,
        // parcelable or bundle is left out of the parcel rather than written as a null entry.
        int a10 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.adUnitId, false);
        SafeParcelWriter.writeLong(parcel, 2, this.timestamp);
        SafeParcelWriter.writeParcelable(parcel, 3, this.responseInfo, i, false);
        SafeParcelWriter.writeBundle(parcel, 4, this.extras, false);
        SafeParcelWriter.writeString(parcel, 5, this.adFormat, false);
        SafeParcelWriter.writeString(parcel, 6, this.contentUrl, false);
        SafeParcelWriter.writeString(parcel, 7, this.placement, false);
        SafeParcelWriter.writeString(parcel, 8, this.sessionId, false);
        SafeParcelWriter.finishObjectHeader(parcel, a10);
    }
}
