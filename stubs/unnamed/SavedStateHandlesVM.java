// Stand-in for a renamed Play services / Firebase internal (SavedStateHandlesVM); only the members the code calls.
package unnamed;

public class SavedStateHandlesVM {
}
