// Stand-in for the Play services credential response (renamed) that a get-credential response carries.
package unnamed;

public abstract class CredentialResponseData implements android.os.Parcelable {
}
