// Stand-in for Firestore's User (renamed): the signed-in user's uid, or null when no one is signed in.
package unnamed;

public final class UserCredential {
    public final String uid;

    public UserCredential(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserCredential)) {
            return false;
        }
        String otherUid = ((UserCredential) other).uid;
        return uid == null ? otherUid == null : uid.equals(otherUid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }
}
