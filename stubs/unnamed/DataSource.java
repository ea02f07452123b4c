// Stand-in for the renamed library class DataSource, with the members that its callers use.
package unnamed;

public class DataSource {
}
