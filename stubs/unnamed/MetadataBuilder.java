// Stand-in for a renamed library metadata builder; a MetadataBase is made from it.
package unnamed;

public class MetadataBuilder {
}
