// Stand-in for Play services' safe-parcel creators under one shrunk name, chosen by kind. Kind 10 reads a phone
// sign-in credential (fields 1 session info, 2 SMS code, 4 temporary proof, 5 instant verification, 6 phone number).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads fields by each header's low 16 bits up to the object's end, skipping unknown ids. Unlike
 * the library, where every creator builds its own type, any kind but 10 throws here.
 */
public class SwitchingCreator implements Parcelable.Creator {
    public byte kind;

    public SwitchingCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 10) {
            throw new IllegalStateException("No safe-parcel creator of kind " + kind);
        }
        int end = ParcelReader.readHeader(parcel);
        String sessionInfo = null;
        String smsCode = null;
        String temporaryProof = null;
        String phoneNumber = null;
        boolean instantVerified = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    sessionInfo = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    smsCode = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    temporaryProof = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    instantVerified = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    phoneNumber = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.validateEnd(parcel, end);
        return new PhoneCredential(sessionInfo, smsCode, temporaryProof, phoneNumber, instantVerified);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 10) {
            throw new IllegalStateException("No safe-parcel creator of kind " + kind);
        }
        return new PhoneCredential[size];
    }
}
