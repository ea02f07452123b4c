// Stand-in for a renamed Play services / Firebase internal (DatabaseRoot); only the members the code calls.
package unnamed;

public class DatabaseRoot {
}
