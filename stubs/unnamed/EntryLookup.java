// Stand-in for a renamed library lookup: the registry entry for an authority.
package unnamed;

public interface EntryLookup {
    RegistryEntry findEntry(int authority);
}
