// Stand-in for Play services' identity credentials GetCredentialRequest: the credential options asked for, their
// extras, the calling package's tag and the receiver of the result; written as a safe parcel (fields 1 to 4), as
// SavedStateCreator kind 23 reads it.
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import java.util.ArrayList;

import unnamed.ParcelWriter;
import unnamed.SavedStateCreator;

public class GetCredentialRequest implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GetCredentialRequest> CREATOR = new SavedStateCreator((byte) 23);

    public ArrayList subsources;
    public Bundle extras;
    public String tag;
    public ResultReceiver receiver;

    public GetCredentialRequest(ArrayList subsources, Bundle extras, String tag, ResultReceiver receiver) {
        this.subsources = subsources;
        this.extras = extras;
        this.tag = tag;
        this.receiver = receiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        if (subsources != null) {
            int list = ParcelWriter.beginHeader(parcel, 1);
            parcel.writeTypedList(subsources);
            ParcelWriter.finishHeader(parcel, list);
        }
        ParcelWriter.writeBundle(parcel, 2, extras);
        ParcelWriter.writeString(parcel, 3, tag);
        ParcelWriter.writeParcelable(parcel, 4, receiver, flags);
        ParcelWriter.finishHeader(parcel, start);
    }
}
