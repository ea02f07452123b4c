// Stand-in for a renamed Play services / Firebase internal (IntegrityChecker); only the members the code calls.
package unnamed;

public class IntegrityChecker {
}
