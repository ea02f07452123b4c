// Stand-in for ExoPlayer's AudioCapabilitiesReceiver: it follows the connected audio devices and the one audio is
// routed to.
package unnamed;

public class AudioDeviceTracker {
    // The device audio is routed to, when one was chosen; cleared when it is removed.
    public Object selectedDevice;

    // Recomputes the audio capabilities after a device change; the player here outputs through
    // android.media.MediaPlayer, which follows the devices itself, so there is nothing to recompute.
    public void refresh() {
    }
}
