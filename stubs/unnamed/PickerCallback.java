// Stand-in for a renamed library interface that the code names PickerCallback.
package unnamed;

public interface PickerCallback {
}
