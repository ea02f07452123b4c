// Stand-in for the renamed library class ObservableData, with the members that its callers use.
package unnamed;

public class ObservableData {
}
