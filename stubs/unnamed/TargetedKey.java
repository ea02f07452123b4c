// Stand-in for Firestore's DocumentReference: a document key held for a target; the members the code calls are not written yet.
package unnamed;

public class TargetedKey {
}
