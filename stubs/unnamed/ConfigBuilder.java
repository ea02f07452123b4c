// Stand-in for the renamed library class ConfigBuilder, with the members that its callers use.
package unnamed;

public class ConfigBuilder {
}
