// Stand-in for a renamed Play services / Firebase internal (ChangeSet); only the members the code calls.
package unnamed;

public class ChangeSet {
    // A target change's three groups of document keys (added, modified, removed).
    public static class Keys {
        public final java.util.Set timestamps = new java.util.HashSet();
    }

    public final Keys cacheSizes = new Keys();
    public final Keys localSizes = new Keys();
    public final Keys remoteSizes = new Keys();
}
