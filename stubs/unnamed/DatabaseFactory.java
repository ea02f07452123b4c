// Stand-in for a renamed Play services / Firebase internal (DatabaseFactory); only the members the code calls.
package unnamed;

public class DatabaseFactory {
}
