// Stand-in for DataSource (renamed library class).
package unnamed;

public class DataSource {
}
