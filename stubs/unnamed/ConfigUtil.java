// Stand-in for the renamed library class ConfigUtil, with the members that its callers use.
package unnamed;

public final class ConfigUtil {
}
