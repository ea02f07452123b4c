/*
 * Tracks MediaCodec instances and keeps them registered with a single LoudnessCodecController.
 * resetController closes any old controller and builds a new one for the given cpl value. It then
 * re-adds every tracked codec and drops those the controller refuses, so the tracked set only
 * holds codecs the current controller accepted.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessManager {

    public final HashSet<MediaCodec> codecs = new HashSet<>();
    public LoudnessCodecController controller;

    public final void removeCodec(MediaCodec codec) {
        // The controller is told only when the codec was tracked, so unknown or repeated removals
        // do nothing.
        if (codecs.remove(codec)) {
            if (controller != null) {
                controller.removeMediaCodec(codec);
            }
        }
    }

    public final void resetController(int cpl) {
        if (controller != null) {
            // The old controller is closed before its replacement is created, so two controllers
            // never coexist here.
            controller.close();
            controller = null;
        }

        controller = AudioCompat.createLoudnessController(cpl, new LoudnessUpdateListener());

        // Propagate the new controller to codecs that are already tracked.
        Iterator<MediaCodec> it = codecs.iterator();
        while (it.hasNext()) {
            MediaCodec codec = it.next();
            boolean controllerAccepted = controller.addMediaCodec(codec);
            if (!controllerAccepted) {
                // Codecs rejected by the controller are no longer tracked.
                it.remove();
            }
        }
    }

}
