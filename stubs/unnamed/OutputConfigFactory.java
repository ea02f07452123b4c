// Stand-in for the renamed library class OutputConfigFactory, with the members that its callers use.
package unnamed;

public class OutputConfigFactory {
}
