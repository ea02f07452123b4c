// Stand-in for Firestore's Executors under another name (FavoritesSyncTask); TaskExecutors is the class.
package unnamed;

public class SyncExecutors extends TaskExecutors {
}
