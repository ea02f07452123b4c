// Stand-in for a renamed name of the Firebase Auth user (FirebaseUser).
package unnamed;

public abstract class ln8 extends AccountUser {
}
