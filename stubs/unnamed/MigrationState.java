// Stand-in for a renamed Play services / Firebase internal (MigrationState); only the members the code calls.
package unnamed;

public class MigrationState {
}
