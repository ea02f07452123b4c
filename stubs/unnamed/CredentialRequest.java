// Stand-in for androidx.credentials' GetCredentialRequest (renamed): the credential options asked for.
package unnamed;

import android.os.Parcel;

import java.util.List;

public final class CredentialRequest implements android.os.Parcelable {
    public final List credentialOptions;

    public CredentialRequest(List credentialOptions) {
        this.credentialOptions = credentialOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(credentialOptions.size());
    }
}
