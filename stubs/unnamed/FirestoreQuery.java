// Stand-in for a renamed library internal (FirestoreQuery); only the members the code calls.
package unnamed;

public class FirestoreQuery {
}
