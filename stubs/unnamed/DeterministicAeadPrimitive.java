// Stand-in for a renamed library class that the code names DeterministicAeadPrimitive.
package unnamed;

public class DeterministicAeadPrimitive {
}
