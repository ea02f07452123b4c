// Stand-in for a renamed Play services / Firebase internal (MutationCache); only the members the code calls.
package unnamed;

public class MutationCache {
}
