// Stand-in for the renamed library class SivParameters, with the members that its callers use.
package unnamed;

public class SivParameters {
}
