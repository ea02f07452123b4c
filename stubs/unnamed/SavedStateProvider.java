// Stand-in for a renamed Play services / Firebase internal (SavedStateProvider); only the members the code calls.
package unnamed;

public class SavedStateProvider {
}
