// Stand-in for a renamed Play services / Firebase internal (ExecutorQualifier); only the members the code calls.
package unnamed;

public class ExecutorQualifier {
}
