// Stand-in for the renamed library class FlagConfig, with the members that its callers use.
package unnamed;

public class FlagConfig {
}
