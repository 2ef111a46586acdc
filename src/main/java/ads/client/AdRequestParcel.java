package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestParcel extends b5.a_2 {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
    public final String adUnitId;
    public final String contentUrl;
    public final Bundle extras;
    public final String placement;
    public final String adFormat;
    public final String sessionId;
    public ResponseInfoParcel responseInfo;
    public long timestamp;

    /**
     * Parameters map to differently named fields: type goes to adFormat, bundleId to contentUrl
     * and sdkVersion to placement.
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
        // Field ids 1 to 8 fix the wire layout and must match CREATOR; the timestamp at id 2 is
        // written as a long.
        int a10 = b5.b_2.a(parcel);
        b5.b_2.q(parcel, 1, this.adUnitId, false);
        b5.b_2.n(parcel, 2, this.timestamp);
        b5.b_2.p(parcel, 3, this.responseInfo, i, false);
        b5.b_2.e(parcel, 4, this.extras, false);
        b5.b_2.q(parcel, 5, this.adFormat, false);
        b5.b_2.q(parcel, 6, this.contentUrl, false);
        b5.b_2.q(parcel, 7, this.placement, false);
        b5.b_2.q(parcel, 8, this.sessionId, false);
        b5.b_2.b(parcel, a10);
    }
}
