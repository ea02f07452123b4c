package unnamed;

/**
 * A profile change sent to the sign-in service for one user (kind 27): the new display name and
 * photo url, and the names of the fields to remove ("DISPLAY_NAME", "PHOTO_URL").
 */
public final class ProfileUpdateRequest {
    public final byte kind;
    public final FieldList fieldList = new FieldList();
    public String userId;
    public String displayName;
    public String photoUrl;

    public ProfileUpdateRequest(byte kind) {
        this.kind = kind;
    }
}
