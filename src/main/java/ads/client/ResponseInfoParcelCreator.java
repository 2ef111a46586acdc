/*
 * Rebuilds a ResponseInfoParcel from a safe-parcel stream. It reads field headers until the end
 * given by the object header, dispatching each on its field id and skipping unknown ids. Fields
 * that never appear stay 0 or null.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back a {@link ResponseInfoParcel} with the field ids its writeToParcel uses.
 */
public final class ResponseInfoParcelCreator implements Parcelable.Creator<ResponseInfoParcel> {
    @Override
    public final ResponseInfoParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String adapterName = null;
        String responseId = null;
        ResponseInfoParcel nextResponse = null;
        IBinder responseInfoBinder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: version = SafeParcelReader.readInt(parcel, header); break;
                case 2: adapterName = SafeParcelReader.createString(parcel, header); break;
                case 3: responseId = SafeParcelReader.createString(parcel, header); break;
                // Reads the nested response with this same creator, so a chain of responses is
                // read depth-first until one has no field 4.
                case 4: nextResponse = SafeParcelReader.createParcelable(parcel, header, ResponseInfoParcel.CREATOR); break;
                case 5: responseInfoBinder = SafeParcelReader.readIBinder(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when the position is not exactly at the end, so a length that disagrees with the
        // fields fails here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResponseInfoParcel(version, adapterName, responseId, nextResponse, responseInfoBinder);
    }

    @Override
    public final ResponseInfoParcel[] newArray(int size) {
        return new ResponseInfoParcel[size];
    }
}
