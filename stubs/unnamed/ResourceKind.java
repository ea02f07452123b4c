// Stand-in for a renamed Play services / Firebase internal (ResourceKind); only the members the code calls.
package unnamed;

public class ResourceKind {
}
