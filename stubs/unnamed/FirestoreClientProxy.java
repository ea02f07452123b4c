// Stand-in for the renamed library class FirestoreClientProxy, with the members that its callers use.
package unnamed;

public class FirestoreClientProxy {
}
