// Stand-in for a renamed Play services / Firebase internal (MetadataFetcher); only the members the code calls.
package unnamed;

public class MetadataFetcher {
}
