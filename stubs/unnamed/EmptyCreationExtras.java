// Stand-in for the lifecycle library's CreationExtras.Empty (renamed): creation extras without entries.
package unnamed;

public class EmptyCreationExtras extends EntryMap {
    public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();
}
