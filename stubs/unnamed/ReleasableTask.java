// Stand-in for a renamed Play services / Firebase internal (ReleasableTask); only the members the code calls.
package unnamed;

public class ReleasableTask {
}
