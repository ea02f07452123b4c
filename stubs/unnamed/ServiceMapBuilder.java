// Stand-in for a renamed library class that the code names ServiceMapBuilder.
package unnamed;

public class ServiceMapBuilder {
}
