package unnamed;

import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

/** Starts (or restarts) the animated picture of an ImageViewer (kind 10: a vocabulary page's image); a still picture is left as is. */
public final class ImageAnimationRunnable implements Runnable {
    public final ImageViewer imageViewer;
    public final byte kind;

    public ImageAnimationRunnable(ImageViewer imageViewer, byte kind) {
        this.imageViewer = imageViewer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AnimatedBitmapDrawable drawable = imageViewer.getAnimationDrawable();
        if (drawable != null) {
            drawable.start();
        }
    }
}
