// Stand-in for Firebase Auth's second-factor enrollment record (the sign-in service's answer): the factor's id, name, enrollment time and phone number or TOTP info, held.
package unnamed;

public class MultiFactorData {
    public String uid;
    public String displayName;
    public long enrollmentTime;
    public String phoneNumber;
    public TotpInfo totpInfo;
}
