// Stand-in for a renamed name of the Firebase Auth user (FirebaseUser).
package unnamed;

public abstract class SignedInUser extends AccountUser {
}
