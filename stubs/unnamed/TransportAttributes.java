// Stand-in for the renamed library class TransportAttributes, with the members that its callers use.
package unnamed;

public class TransportAttributes {
}
