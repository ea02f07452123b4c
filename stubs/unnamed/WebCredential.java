// Stand-in for Firebase Auth's web sign-in credential data: the identity provider's id token and whether the
// provider's credential is wanted back; parcelled with the AuthCredential that carries it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class WebCredential implements Parcelable {
    public Object idToken;
    public boolean returnIdpCredential;

    public static final Parcelable.Creator<WebCredential> CREATOR = new Parcelable.Creator<WebCredential>() {
        @Override
        public WebCredential createFromParcel(Parcel in) {
            WebCredential credential = new WebCredential();
            credential.idToken = in.readString();
            credential.returnIdpCredential = in.readInt() != 0;
            return credential;
        }

        @Override
        public WebCredential[] newArray(int size) {
            return new WebCredential[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken == null ? null : String.valueOf(idToken));
        dest.writeInt(returnIdpCredential ? 1 : 0);
    }
}
