/*
 * Runnable that removes a VideoView's background drawable when it runs, by setting the background
 * resource to 0. Kind 0 and every other kind take the same action.
 */
package unnamed;

import android.widget.VideoView;

public final class VideoBackgroundReset implements Runnable {
    public final byte kind;
    public final VideoView videoView;

    public VideoBackgroundReset(VideoView view, byte b) {
        this.kind = b;
        this.videoView = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.videoView.setBackgroundResource(0);
                break;
            default:
                this.videoView.setBackgroundResource(0);
                break;
        }
    }
}
