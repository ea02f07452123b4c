// Stand-in for the lifecycle library's CreationExtras.Empty: extras with no entries.
package unnamed;

public final class EmptyEntryMap extends EntryMap {
    public static final EmptyEntryMap INSTANCE = new EmptyEntryMap();
}
