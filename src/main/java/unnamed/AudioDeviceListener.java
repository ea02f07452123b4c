package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

/** Forwards audio device changes to the tracker. */
public final class AudioDeviceListener extends AudioDeviceCallback {
    public final AudioDeviceTracker owner;

    public AudioDeviceListener(AudioDeviceTracker manager) {
        super();
        owner = manager;
    }

    /** After an audio device is added, refreshes the tracker. */
    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] list) {
        owner.refresh();
    }

    /** Clears the selected device if it was removed, then refreshes the tracker. */
    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] list) {
        AudioDeviceTracker manager = owner;
        // The selection is compared with equals against each removed device.
        AudioDeviceInfo selected = (AudioDeviceInfo) manager.selectedDevice;
        boolean contains = false;
        String LOG_TAG = Constants.TAG;
        for (AudioDeviceInfo removed : list) {
            if (Objects.equals(removed, selected)) {
                contains = true;
                break;
            }
        }
        // The selection is cleared before refresh, so refresh never sees a removed device as
        // selected.
        if (contains) {
            manager.selectedDevice = null;
        }
        manager.refresh();
    }
}
