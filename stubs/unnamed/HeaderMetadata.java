// Stand-in for a renamed Play services / Firebase internal (HeaderMetadata); only the members the code calls.
package unnamed;

public class HeaderMetadata {
}
