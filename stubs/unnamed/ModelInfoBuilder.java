// Stand-in for the renamed library class ModelInfoBuilder, with the members that its callers use.
package unnamed;

public class ModelInfoBuilder {
}
