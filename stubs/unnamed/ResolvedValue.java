// Stand-in for a renamed Play services / Firebase internal (ResolvedValue); only the members the code calls.
package unnamed;

public class ResolvedValue {
}
