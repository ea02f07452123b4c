// Stand-in for a renamed Play services / Firebase internal (LinearSystem); only the members the code calls.
package unnamed;

public class LinearSystem {
}
