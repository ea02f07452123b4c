// Stand-in for a renamed Play services / Firebase internal (CallerOptions); only the members the code calls.
package unnamed;

public class CallerOptions {
}
