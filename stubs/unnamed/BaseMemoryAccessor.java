// Stand-in for a renamed library class that the code names BaseMemoryAccessor.
package unnamed;

public class BaseMemoryAccessor {
}
