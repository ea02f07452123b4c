// Stand-in for SqlCache (renamed library class).
package unnamed;

public class SqlCache {
}
