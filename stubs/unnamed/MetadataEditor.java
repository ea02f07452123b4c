// Stand-in for a renamed library internal (MetadataEditor); only the members the code calls.
package unnamed;

public class MetadataEditor {
}
