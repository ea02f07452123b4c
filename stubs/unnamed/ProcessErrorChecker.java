// Stand-in for a renamed Play services / Firebase internal (ProcessErrorChecker); only the members the code calls.
package unnamed;

public class ProcessErrorChecker {
}
