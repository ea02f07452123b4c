// Stand-in for PickerStream (renamed library class).
package unnamed;

public class PickerStream {
}
