package unnamed;

/** The signed-in user as the local cloud store knows it: the user's id. */
public final class User {
    public String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
