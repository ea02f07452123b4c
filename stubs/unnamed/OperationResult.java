// Stand-in for a renamed Play services / Firebase internal (OperationResult); only the members the code calls.
package unnamed;

public class OperationResult {
}
