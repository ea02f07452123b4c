// Stand-in for a renamed Play services / Firebase internal (SyncCompleteListener); only the members the code calls.
package unnamed;

public class SyncCompleteListener {
}
