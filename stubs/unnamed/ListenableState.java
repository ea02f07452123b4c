// Stand-in for a renamed Play services / Firebase internal (ListenableState); only the members the code calls.
package unnamed;

public class ListenableState {
}
