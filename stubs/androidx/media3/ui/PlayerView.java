// Stand-in for Media3's PlayerView (the renamed player it shows is the app's own stand-in, so the
// real view cannot take it): a frame that holds the video surface and, until the video draws, a
// still frame.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlayerView extends FrameLayout {
    // Show-buffering mode "never" of the library.
    public static final int T0 = 0;

    public final SurfaceView surfaceView;
    public final ImageView artworkView;
    public Object player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        artworkView = new ImageView(context);
        artworkView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(artworkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        artworkView.setVisibility(GONE);
    }

    public void setPlayer(Object player) {
        this.player = player;
        // As the library's view does: the player draws its video on this view's surface.
        if (player instanceof unnamed.PlaybackController) {
            ((unnamed.PlaybackController) player).setVideoSurfaceView(surfaceView);
        }
    }

    // Shows a still frame over the video until it is replaced (null hides it).
    public void d(Bitmap frame) {
        artworkView.setImageBitmap(frame);
        artworkView.setVisibility(frame == null ? GONE : VISIBLE);
    }
}
