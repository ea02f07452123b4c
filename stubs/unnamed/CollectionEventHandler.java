// Stand-in for Firebase Cloud Messaging's listener of the app's data-collection default (it has no state of its own).
package unnamed;

public class CollectionEventHandler {
}
