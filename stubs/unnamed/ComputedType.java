// Stand-in for a renamed library class that the code names ComputedType.
package unnamed;

public class ComputedType {
}
