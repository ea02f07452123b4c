// Stand-in for Google sign-in's account: there is no sign-in service here, so an account read from a reply carries
// nothing that the app reads; its creator only takes the account's safe parcel off the reply.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

public class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            ParcelCreator.fields(parcel).done();
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        unnamed.ParcelWriter.finishHeader(parcel, unnamed.ParcelWriter.beginHeader(parcel, 20293));
    }
}
