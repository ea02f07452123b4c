// Stand-in for the renamed library class Metadata, with the members that its callers use.
package unnamed;

public class Metadata {
}
