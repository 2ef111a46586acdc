package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable ad response; nextResponse may link to another response record.
 */
public final class ResponseInfoParcel extends b5.a_2 {
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ResponseInfoParcelCreator();
    public final String adapterName;
    public final String responseId;
    public final int version;
    public IBinder responseInfoBinder;
    public ResponseInfoParcel nextResponse;

    public ResponseInfoParcel(int version, String adapterName, String responseId, ResponseInfoParcel nextResponse, IBinder responseInfoBinder) {
        this.version = version;
        this.adapterName = adapterName;
        this.responseId = responseId;
        this.nextResponse = nextResponse;
        this.responseInfoBinder = responseInfoBinder;
    }

    public final a4.a_2 toAdapterResponseInfo() {
        a4.a_2 adapterResponseInfo;
        // Only the direct next response is copied, without any link of its own; a null link gives
        // a null inner info.
        ResponseInfoParcel responseInfoParcel = this.nextResponse;
        if (responseInfoParcel == null) {
            adapterResponseInfo = null;
        } else {

            String adapterName = responseInfoParcel.adapterName;
            String responseId = responseInfoParcel.responseId;
            int version = responseInfoParcel.version;
            adapterResponseInfo = new a4.a_2(version, adapterName, responseId);
        }
        return new a4.a_2(this.version, this.adapterName, this.responseId, adapterResponseInfo);
    }

    public final a4.l_2 toLoadAdResponse() {

        a4.a_2 adapterResponseInfo;
        ResponseInfoParcel responseInfoParcel = this.nextResponse;
        if (responseInfoParcel == null) {
            adapterResponseInfo = null;
        } else {

            String adapterName = responseInfoParcel.adapterName;
            String responseId = responseInfoParcel.responseId;
            int version = responseInfoParcel.version;
            adapterResponseInfo = new a4.a_2(version, adapterName, responseId);
        }
        // Stays null without a binder; an in-process binder is cast directly, a remote one gets a
        // proxy.
        ResponseInfoInterface responseInfo = null;
        if (this.responseInfoBinder != null) {
            IInterface queryLocalInterface = this.responseInfoBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");

            if (queryLocalInterface instanceof ResponseInfoInterface) {
                responseInfo = (ResponseInfoInterface) queryLocalInterface;
            } else {
                responseInfo = new ResponseInfoProxy(this.responseInfoBinder);
            }

        }
        a4.v_2 loadResponse = a4.v_2.d(responseInfo);

        return new a4.l_2(this.version, this.adapterName, this.responseId, adapterResponseInfo, loadResponse);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 5 and their types fix the wire layout and must match what CREATOR reads
        // back; every write sits between the opening and closing calls that share a10.
        int a10 = b5.b_2.a(parcel);
        b5.b_2.k(parcel, 1, this.version);
        b5.b_2.q(parcel, 2, this.adapterName, false);
        b5.b_2.q(parcel, 3, this.responseId, false);
        b5.b_2.p(parcel, 4, this.nextResponse, i, false);
        b5.b_2.j(parcel, 5, this.responseInfoBinder, false);
        b5.b_2.b(parcel, a10);
    }
}
