// Stand-in for Firebase Auth's PhoneMultiFactorInfo: a second factor by text message.
package unnamed;

public class PhoneMultiFactorInfo extends MultiFactorInfo {
    public final String phoneNumber;

    public PhoneMultiFactorInfo(long enrollmentTimestamp, String uid, String displayName, String phoneNumber) {
        super(uid, displayName, enrollmentTimestamp);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getFactorId() {
        return "phone";
    }
}
