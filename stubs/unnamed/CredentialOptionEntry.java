// Stand-in for a renamed Play services / Firebase internal (CredentialOptionEntry); only the members the code calls.
package unnamed;

public class CredentialOptionEntry {
    public static android.os.Parcelable.Creator CREATOR;
}
