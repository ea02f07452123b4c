// Stand-in for FirestoreClientProxy (renamed library class).
package unnamed;

public class FirestoreClientProxy {
}
