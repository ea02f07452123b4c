// Stand-in for a renamed Play services / Firebase internal (DocKey); only the members the code calls.
package unnamed;

public class DocKey {
}
