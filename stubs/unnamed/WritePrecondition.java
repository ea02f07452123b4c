// Stand-in for a renamed Play services / Firebase internal (WritePrecondition); only the members the code calls.
package unnamed;

public class WritePrecondition {
}
