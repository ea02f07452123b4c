// Stand-in for Firestore's renamed mutation result (the server's answer to one write) that a mutation applies.
package unnamed;

public class EmptyHolderRef {
}
