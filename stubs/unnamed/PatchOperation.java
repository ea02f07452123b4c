// Stand-in for a renamed Play services / Firebase internal (PatchOperation); only the members the code calls.
package unnamed;

public class PatchOperation {
}
