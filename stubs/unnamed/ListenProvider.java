// Stand-in for Firebase Realtime Database's ListenProvider: starts and stops server listens for queries.
package unnamed;

public interface ListenProvider extends ItemCallback {
}
