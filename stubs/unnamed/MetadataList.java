// Stand-in for MetadataList (renamed library class).
package unnamed;

public class MetadataList {
}
