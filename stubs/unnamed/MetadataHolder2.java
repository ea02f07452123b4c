// Stand-in for the renamed library class MetadataHolder2, with the members that its callers use.
package unnamed;

public class MetadataHolder2 {
}
