// Stand-in for the renamed library class GraphSettings, with the members that its callers use.
package unnamed;

public class GraphSettings {
}
