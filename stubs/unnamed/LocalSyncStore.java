// Stand-in for Firestore's LocalStore as its tasks reach it; the members the code calls are not written yet.
package unnamed;

public class LocalSyncStore {
}
