// Stand-in for the renamed library class PrimarySettings, with the members that its callers use.
package unnamed;

public class PrimarySettings {
}
