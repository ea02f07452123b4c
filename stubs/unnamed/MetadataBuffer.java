// Stand-in for MetadataBuffer (renamed library class).
package unnamed;

public class MetadataBuffer {
}
