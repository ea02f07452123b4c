// Stand-in for Firebase Auth's phone sign-in request (renamed): either a phone number with its
// temporary proof, or a verification session with the SMS code. Written to the service's parcel.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthRequest implements Parcelable {
    public String phoneNumber, temporaryProof, sessionInfo, smsCode;
    public boolean instantVerified;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(phoneNumber);
        parcel.writeString(temporaryProof);
        parcel.writeString(sessionInfo);
        parcel.writeString(smsCode);
        parcel.writeInt(instantVerified ? 1 : 0);
    }
}
