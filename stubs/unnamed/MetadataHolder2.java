// Stand-in for MetadataHolder2 (renamed library class).
package unnamed;

public class MetadataHolder2 {
}
