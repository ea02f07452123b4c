// Stand-in for the listener of a media picker; the members the code calls are not written yet.
package unnamed;

public class MediaPickerListener {
}
