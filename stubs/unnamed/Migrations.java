// Stand-in for a renamed Play services / Firebase internal (Migrations); only the members the code calls.
package unnamed;

public class Migrations {
}
