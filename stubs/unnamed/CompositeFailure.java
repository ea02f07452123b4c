// Stand-in for a renamed library class that the code names CompositeFailure.
package unnamed;

public class CompositeFailure {
}
