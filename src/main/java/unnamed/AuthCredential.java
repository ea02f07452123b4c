/*
 * Holds the fields of a sign-in credential as immutable strings plus an optional WebCredential,
 * and writes them field by field into a Parcel under fixed tags. fromWebCredential builds the
 * web-only variant, copy duplicates all seven fields, and CREATOR supplies the matching reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthCredential extends Credential2 {
    public final String idToken;
    public final String displayName;
    public final String email;
    public final String serverAuthCode;
    public final String nonce;
    public final WebCredential webCredential;
    public final String tenantId;

    public AuthCredential(String idToken, String displayName, String email, WebCredential webCredential, String serverAuthCode, String nonce, String tenantId) {
        // A null token is stored as an empty string, so getIdToken never returns null; the other
        // fields keep null.
        this.idToken = idToken == null ? "" : idToken;
        this.displayName = displayName;
        this.email = email;
        this.webCredential = webCredential;
        this.serverAuthCode = serverAuthCode;
        this.nonce = nonce;
        this.tenantId = tenantId;
    }

    public static AuthCredential fromWebCredential(WebCredential webCredential) {
        Preconditions3.checkNotNull(webCredential, "Must specify a non-null webSignInCredential");
        // Every other field is null, so the result's idToken is the empty string.
        return new AuthCredential(null, null, null, webCredential, null, null, null);
    }

    @Override
    public final String getIdToken() {
        return idToken;
    }

    @Override
    public final Credential2 copy() {
        return new AuthCredential(idToken, displayName, email, webCredential, serverAuthCode, nonce, tenantId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be passed to finishHeader after the last field;
        // tags 1 to 7 identify each field, so a reader depends on them staying unchanged.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, idToken);
        ParcelWriter.writeString(parcel, 2, displayName);
        ParcelWriter.writeString(parcel, 3, email);
        ParcelWriter.writeParcelable(parcel, 4, webCredential, flags);
        ParcelWriter.writeString(parcel, 5, serverAuthCode);
        ParcelWriter.writeString(parcel, 6, nonce);
        ParcelWriter.writeString(parcel, 7, tenantId);
        ParcelWriter.finishHeader(parcel, start);
    }

    public static final Parcelable.Creator<AuthCredential> CREATOR = new SafeParcelCreator((byte) 12);
}
