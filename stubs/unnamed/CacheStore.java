// Stand-in for the renamed library class CacheStore, with the members that its callers use.
package unnamed;

public class CacheStore {
    // Told when the dialog that keeps this store closes (ActionHandler 1).
    public Object listener;
}
