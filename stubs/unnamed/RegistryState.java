// Stand-in for a renamed library class that the code names RegistryState.
package unnamed;

public class RegistryState {
}
