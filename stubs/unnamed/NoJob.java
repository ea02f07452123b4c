// Stand-in for a renamed library internal (NoJob); only the members the code calls.
package unnamed;

public class NoJob {
}
