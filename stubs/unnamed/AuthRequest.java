// Stand-in for Firebase Auth's phone sign-in request (renamed): either a phone number with its
// temporary proof, or a verification session with the SMS code. Written to the service's parcel.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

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

    // As the serialization library's encoder (the target of ValueConverter.store, under the same shrunk name): a
    // structure's values by element name, and a primitive's value.
    public final Map<String, Object> encoded = new LinkedHashMap<>();
    public Object value;

    public AuthRequest beginStructure(Descriptor2 descriptor) {
        return this;
    }

    public void encodeLong(Descriptor2 descriptor, int index, long value) {
        encoded.put(descriptor.getElementName(index), value);
    }

    // Values equal to their defaults are left out.
    public boolean shouldEncodeElementDefault(Descriptor2 descriptor) {
        return false;
    }

    public void endStructure(Descriptor2 descriptor) {
    }

    public void writeLong(long value) {
        this.value = value;
    }
}
