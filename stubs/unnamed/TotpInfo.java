// Stand-in for Firebase Auth's TOTP factor info of an enrollment record.
package unnamed;

public class TotpInfo {
}
