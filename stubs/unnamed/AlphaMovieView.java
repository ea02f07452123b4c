// Stand-in for the alpha-movie library's AlphaMovieView: plays a video from the app's assets in a
// view, telling listeners when it starts and when it ends. (The library draws the video's packed
// alpha through a shader; this stand-in shows the frames as they are.)
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import java.io.IOException;

/**
 * Playback waits for both a data source and a surface: whichever of setVideoFromAssets or
 * onSurfaceTextureAvailable comes second calls prepareAsync, and onMediaPrepared then starts the
 * player and calls the started listener. playbackState moves 1, 2, 3 and ends at 6 on release, and
 * losing the surface releases the player.
 */
public class AlphaMovieView extends TextureView implements TextureView.SurfaceTextureListener {
    // 0 idle, 1 data set, 2 prepared, 3 started, 4 paused, 5 ended, 6 released.
    public int playbackState;
    public Refreshable startedListener;
    public Refreshable refreshListener;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public boolean looping;
    public int videoWidth;
    public int videoHeight;

    public AlphaMovieView(Context context) {
        super(context);
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    public void setVideoFromAssets(String assetPath) {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor fd = getContext().getAssets().openFd(assetPath)) {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (IOException e) {
            releasePlayer();
            return;
        }
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, (byte) 0));
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener2(this));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> updateFrame(width, height));
        synchronized (this) {
            playbackState = 1;
        }
        if (surface != null) {
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setOnVideoStartedListener(Refreshable listener) {
        startedListener = listener;
    }

    public void setOnVideoEndedListener(Refreshable listener) {
        refreshListener = listener;
    }

    public void onMediaPrepared() {
        if (mediaPlayer == null) {
            return;
        }
        synchronized (this) {
            playbackState = 2;
        }
        mediaPlayer.start();
        synchronized (this) {
            playbackState = 3;
        }
        if (startedListener != null) {
            startedListener.refresh();
        }
    }

    // The video's size is known: the view is laid out again for it.
    public void updateFrame(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    // Releases the player.
    public void c() {
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            synchronized (this) {
                playbackState = 6;
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null && playbackState == 1) {
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
