// Stand-in for a renamed Play services / Firebase internal (FutureRunner); only the members the code calls.
package unnamed;

public class FutureRunner {
}
