// Stand-in for a renamed Play services / Firebase internal (RetryContinuation); only the members the code calls.
package unnamed;

public class RetryContinuation {
}
