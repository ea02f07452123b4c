// Stand-in for a renamed library registry entry, kept per authority.
package unnamed;

public class RegistryEntry {
}
