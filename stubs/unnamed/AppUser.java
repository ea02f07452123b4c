// Stand-in for a signed-in user (a FirebaseUser) with the app profile the sharing code reads (its referral code).
package unnamed;

public abstract class AppUser extends FirebaseUser {
    public final Profile profile = new Profile();

    public static class Profile {
        public Object code;
    }
}
