/*
 * Callback with an attach step for a session and a resolve step that takes a request and two
 * handlers.
 */
package unnamed;

public interface ItemCallback {
    void onAttach(QuerySpec session);

    void onResolve(QuerySpec session, SyncPointHandle request, TypedHandler primary, TypedHandler secondary);
}
