// Stand-in for ExoPlayer's AudioCapabilitiesReceiver: it follows the connected audio devices; the members the code calls are not written yet.
package unnamed;

public class AudioDeviceTracker {
}
