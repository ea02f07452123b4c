// Stand-in for the renamed library class TertiarySettings, with the members that its callers use.
package unnamed;

public class TertiarySettings {
}
