// Stand-in for the renamed library class SecondarySettings, with the members that its callers use.
package unnamed;

public class SecondarySettings {
}
