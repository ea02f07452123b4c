// Stand-in for the renamed library class ComponentSettings, with the members that its callers use.
package unnamed;

public class ComponentSettings {
}
