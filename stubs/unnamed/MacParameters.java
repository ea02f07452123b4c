// Stand-in for the renamed library class MacParameters, with the members that its callers use.
package unnamed;

public class MacParameters {
}
