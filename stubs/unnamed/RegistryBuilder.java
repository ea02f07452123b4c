// Stand-in for RegistryBuilder (renamed library class).
package unnamed;

public class RegistryBuilder {
}
