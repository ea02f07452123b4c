/*
 * Holds a phone sign-in credential. It must carry either a session id with an SMS code, or a
 * temporary proof with a phone number. Copies rebuild the object through the constructor.
 * writeToParcel emits the fields in a numbered, headered layout, and CREATOR, built with
 * SwitchingCreator op 10, supplies instances to the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class PhoneCredential extends Credential2 implements Cloneable {
    public static final Parcelable.Creator<PhoneCredential> CREATOR = new SwitchingCreator((byte) 10);
    public final String sessionInfo;
    public final String smsCode;
    public final String temporaryProof;
    public boolean instantVerified;
    public final String phoneNumber;

    public PhoneCredential(String sessionInfo, String smsCode, String temporaryProof, String phoneNumber, boolean instantVerified) {
        // TextUtils.isEmpty treats null and "" alike. So sessionInfo "s" with an empty smsCode
        // passes only if both temporaryProof and phoneNumber are non-empty, and fails otherwise.
        Preconditions3.checkArgument("Cannot create PhoneAuthCredential without either sessionInfo + smsCode or temporary proof + phoneNumber.",
                !TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode) || !TextUtils.isEmpty(temporaryProof) && !TextUtils.isEmpty(phoneNumber));
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.temporaryProof = temporaryProof;
        this.instantVerified = instantVerified;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object clone() {
        boolean instantVerified = this.instantVerified;
        String phoneNumber = this.phoneNumber;
        return new PhoneCredential(this.sessionInfo, this.smsCode, this.temporaryProof, phoneNumber, instantVerified);
    }

    @Override
    public final String getProvider() {
        return "phone";
    }

    @Override
    public final Credential2 copy() {
        boolean instantVerified = this.instantVerified;
        String phoneNumber = this.phoneNumber;
        return new PhoneCredential(this.sessionInfo, this.smsCode, this.temporaryProof, phoneNumber, instantVerified);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned offset must be handed to finishHeader after the last field. Fields are
        // numbered 1, 2, 4, 5 and 6, and any reader must use the same numbers.
        int off = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.sessionInfo);
        ParcelWriter.writeString(dest, 2, this.smsCode);
        ParcelWriter.writeString(dest, 4, this.temporaryProof);
        int instantVerified = this.instantVerified ? 1 : 0;
        // The boolean is written as a 4-byte int, 1 or 0, after its own header for field 5.
        ParcelWriter.writeFieldHeader(dest, 5, 4);
        dest.writeInt(instantVerified);
        ParcelWriter.writeString(dest, 6, this.phoneNumber);
        ParcelWriter.finishHeader(dest, off);
    }
}
