// Stand-in for a renamed Play services / Firebase internal (DbHandle); only the members the code calls.
package unnamed;

public class DbHandle {
}
