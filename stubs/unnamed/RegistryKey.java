// Stand-in for a renamed library internal (RegistryKey); only the members the code calls.
package unnamed;

public class RegistryKey {
}
