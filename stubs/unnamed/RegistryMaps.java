// Stand-in for a renamed library class that the code names RegistryMaps.
package unnamed;

public class RegistryMaps {
}
