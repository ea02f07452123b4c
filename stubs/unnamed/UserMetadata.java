// Stand-in for FirebaseUserMetadata: when the user was made and last signed in.
package unnamed;

public class UserMetadata {

    public long lastSignInTimestamp;
    public long creationTimestamp;

    public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }
}
