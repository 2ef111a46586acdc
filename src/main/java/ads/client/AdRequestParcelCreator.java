/*
 * Rebuilds an AdRequestParcel from a safe-parcel stream. The object header gives the end position,
 * and each field header in turn is dispatched on its field id until that end. Fields may come in
 * any order; a field that is absent keeps its start value (null, or 0 for the timestamp). The
 * eight values then go to the constructor in field-id order.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back an {@link AdRequestParcel} with the field ids its writeToParcel uses.
 */
public final class AdRequestParcelCreator implements Parcelable.Creator<AdRequestParcel> {
    @Override
    public final AdRequestParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String adUnitId = null;
        long timestamp = 0;
        ResponseInfoParcel responseInfo = null;
        Bundle extras = null;
        String adFormat = null;
        String contentUrl = null;
        String placement = null;
        String sessionId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: adUnitId = SafeParcelReader.createString(parcel, header); break;
                case 2: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 3: responseInfo = SafeParcelReader.createParcelable(parcel, header, ResponseInfoParcel.CREATOR); break;
                case 4: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 5: adFormat = SafeParcelReader.createString(parcel, header); break;
                case 6: contentUrl = SafeParcelReader.createString(parcel, header); break;
                case 7: placement = SafeParcelReader.createString(parcel, header); break;
                case 8: sessionId = SafeParcelReader.createString(parcel, header); break;
                // Skipping by the size in the header leaves the position on the next field's
                // header, so the loop stays aligned past ids it does not know.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when the reads did not stop exactly at the end that the object header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdRequestParcel(adUnitId, timestamp, responseInfo, extras, adFormat, contentUrl, placement, sessionId);
    }

    @Override
    public final AdRequestParcel[] newArray(int size) {
        // The slots start null, as the Parcelable.Creator contract expects.
        return new AdRequestParcel[size];
    }
}
