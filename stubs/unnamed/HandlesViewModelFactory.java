// Stand-in for a renamed Play services / Firebase internal (HandlesViewModelFactory); only the members the code calls.
package unnamed;

public class HandlesViewModelFactory {
}
