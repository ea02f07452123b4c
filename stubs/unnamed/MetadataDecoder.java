// Stand-in for a renamed library class that AppHelper uses.
package unnamed;

public class MetadataDecoder {
}
