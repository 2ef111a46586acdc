/*
 * Carries an ad result across a binder and converts it into the public AdError or LoadAdError
 * types. The parcel holds a code, two strings, an optional nested parcel and an optional binder,
 * and both converters build the error chain from them. writeToParcel emits the five fields under
 * ids 1 to 5.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResponseInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ResponseInfoParcelCreator();
    public final String adapterName;
    public final String responseId;
    public final int version;
    /**
     * This binder may be null; toLoadAdResponse resolves it into a response-info interface only
     * when it is present.
     */
    public IBinder responseInfoBinder;
    public ResponseInfoParcel nextResponse;

    public ResponseInfoParcel(int version, String adapterName, String responseId, ResponseInfoParcel nextResponse, IBinder responseInfoBinder) {
        this.version = version;
        this.adapterName = adapterName;
        this.responseId = responseId;
        this.nextResponse = nextResponse;
        this.responseInfoBinder = responseInfoBinder;
    }

    public final AdError toAdapterResponseInfo() {
        AdError adapterResponseInfo;
        // The cause is built from nextResponse without that parcel's own cause. For example, a
        // chain A→B→C yields AdError(A) whose cause is AdError(B), and C is dropped.
        ResponseInfoParcel responseInfoParcel = this.nextResponse;
        if (responseInfoParcel == null) {
            adapterResponseInfo = null;
        } else {

            String adapterName = responseInfoParcel.adapterName;
            String responseId = responseInfoParcel.responseId;
            int version = responseInfoParcel.version;
            adapterResponseInfo = new AdError(version, adapterName, responseId);
        }
        // AdError takes code, message, domain and cause in that order, so adapterName becomes the
        // message and responseId the domain.
        return new AdError(this.version, this.adapterName, this.responseId, adapterResponseInfo);
    }

    public final LoadAdError toLoadAdResponse() {

        AdError adapterResponseInfo;
        ResponseInfoParcel responseInfoParcel = this.nextResponse;
        if (responseInfoParcel == null) {
            adapterResponseInfo = null;
        } else {

            String adapterName = responseInfoParcel.adapterName;
            String responseId = responseInfoParcel.responseId;
            int version = responseInfoParcel.version;
            adapterResponseInfo = new AdError(version, adapterName, responseId);
        }
        ResponseInfoInterface responseInfo = null;
        // A binder from the same process returns its local object directly, and a remote one is
        // wrapped in a proxy. With no binder at all, ResponseInfo.d is passed null.
        if (this.responseInfoBinder != null) {
            IInterface queryLocalInterface = this.responseInfoBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");

            if (queryLocalInterface instanceof ResponseInfoInterface) {
                responseInfo = (ResponseInfoInterface) queryLocalInterface;
            } else {
                responseInfo = new ResponseInfoProxy(this.responseInfoBinder);
            }

        }
        ResponseInfo loadResponse = ResponseInfo.d(responseInfo);

        return new LoadAdError(this.version, this.adapterName, this.responseId, adapterResponseInfo, loadResponse);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This call pairs with finishObjectHeader, which writes the object's length once all
        // fields are in place.
        int a10 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeString(parcel, 2, this.adapterName, false);
        SafeParcelWriter.writeString(parcel, 3, this.responseId, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.nextResponse, i, false);
        SafeParcelWriter.writeIBinder(parcel, 5, this.responseInfoBinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, a10);
    }
}
