// Stand-in for a renamed Play services / Firebase internal (MutationQueue); only the members the code calls.
package unnamed;

public class MutationQueue {
}
