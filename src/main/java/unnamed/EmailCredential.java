/*
 * Carries an email credential's fields as given; copy makes a new instance with the same values,
 * and writeToParcel flattens them.
 */
package unnamed;

import android.os.Parcel;

/** An email credential: email with password, or with the one-time code of an email link. */
public class EmailCredential extends Credential2 {
    public final String email;
    public final String password;
    public final String oobCode;
    public final String tenantId;
    public final boolean forLinking;

    public EmailCredential(String email, String password, String oobCode, String tenantId, boolean forLinking) {
        this.email = email;
        this.password = password;
        this.oobCode = oobCode;
        this.tenantId = tenantId;
        this.forLinking = forLinking;
    }

    @Override
    public String getProviderId() {
        // The same id whether a password or a link code is set.
        return "password";
    }

    @Override
    public Credential2 copy() {
        return new EmailCredential(email, password, oobCode, tenantId, forLinking);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order matters: four strings, then the flag as 1 or 0, so whatever reads the Parcel must
        // follow it.
        parcel.writeString(email);
        parcel.writeString(password);
        parcel.writeString(oobCode);
        parcel.writeString(tenantId);
        parcel.writeInt(forLinking ? 1 : 0);
    }
}
