// Stand-in for the renamed library class DefaultScreenConfig, with the members that its callers use.
package unnamed;

public class DefaultScreenConfig {
}
