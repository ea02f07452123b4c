package unnamed;

/** An email credential: email with password, or with the one-time code of an email link. */
public class EmailCredential {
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
}
