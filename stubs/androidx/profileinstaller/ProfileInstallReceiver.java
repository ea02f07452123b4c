// Stand-in for androidx.profileinstaller.ProfileInstallReceiver, which this build does not have.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public void setResultCode(int p0) {
    }
}
