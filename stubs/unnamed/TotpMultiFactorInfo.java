// Stand-in for Firebase Auth's TotpMultiFactorInfo: a second factor by authenticator app.
package unnamed;

public class TotpMultiFactorInfo extends MultiFactorInfo {
    public final Object totpInfo;

    public TotpMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, Object totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }

    @Override
    public String getFactorId() {
        return "totp";
    }
}
