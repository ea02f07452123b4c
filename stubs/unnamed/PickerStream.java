// Stand-in for the renamed library class PickerStream, with the members that its callers use.
package unnamed;

public class PickerStream {
}
