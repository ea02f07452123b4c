/*
 * Forwards each int progress value to the PlaybackController in the host's target as a message
 * with codes 1 and 19, unless playback was released.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class ForwardingIntConsumer implements IntConsumer {
    public final AnimationCallback2 host;

    public ForwardingIntConsumer(AnimationCallback2 host) {
        this.host = host;
    }

    @Override
    public final void accept(int progress) {
        PlaybackController playback = (PlaybackController) host.target;
        if (playback.released) {
            return;
        }
        playback.sendMessage(1, 19, progress);
    }
}
