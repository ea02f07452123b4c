// Stand-in for ObservableData (renamed library class).
package unnamed;

public class ObservableData {
}
