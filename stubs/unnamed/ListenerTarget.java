// Stand-in for a renamed listener of a user's data snapshot.
package unnamed;

public interface ListenerTarget {
    void onUserData(MultiTypeHolder2 node);
}
