// Stand-in for Firestore's Util under another name (FavoritesSyncTask, TaggedDelegate4); FirestoreUtils is the class.
package unnamed;

public class ThreadPools extends FirestoreUtils {
}
