// Stand-in for Firebase Auth's AuthCredential (renamed): a parcelable credential of a sign-in provider.
package unnamed;

public abstract class AuthCredentialBase implements android.os.Parcelable {
    public abstract String getProvider();

    public abstract AuthCredentialBase copy();

    @Override
    public int describeContents() {
        return 0;
    }
}
