// Stand-in for an entry of StateHolder3 kind 20's store (a renamed library class; only its type is named).
package unnamed;

public class StoreEntry {
}
