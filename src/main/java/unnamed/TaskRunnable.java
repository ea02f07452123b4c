/*
 * A single Runnable serving three jobs, chosen by the type that each constructor sets. Type 0
 * forwards a DownloadTask, two ints and a map to that task's handler. Type 1 puts a
 * SystemForegroundService into the foreground with a notification, picking a helper by SDK level.
 * Type 2 drives a fling on a TouchImageView, reposting itself each frame until the scroller stops.
 * lastX, lastY, state and payload mean different things for each type.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

import com.norvotix.widgets.linearLayout.imageView.TouchImageView;

import java.util.Map;

public final class TaskRunnable implements Runnable {
    public final byte type;
    public final Object payload;
    /**
     * For type 2, this is the scroller position applied at the last frame; types 0 and 1 store
     * constructor ints here.
     */
    public int lastX;
    public int lastY;
    public Object state;
    // As the owner of a playback queue (TaskRunnable3 kind 1): the queue its value changes go through.
    public MutationQueue mutationQueue;

    public TaskRunnable(DownloadTask state, int first, int second, Map payload) {
        this.type = 0;
        this.state = state;
        this.lastX = first;
        this.lastY = second;
        this.payload = payload;
    }

    public TaskRunnable(SystemForegroundService service, int id, Notification notification, int foregroundServiceType) {
        this.type = 1;
        this.payload = service;
        this.lastX = id;
        this.state = notification;
        this.lastY = foregroundServiceType;
    }

    public TaskRunnable(TouchImageView view, int maxX, int maxY) {
        this.type = 2;
        this.payload = view;
        // The view's gesture state becomes FLING before the scroller starts.
        TouchImageView.setState(view, GestureState.FLING);
        Context context = view.context;
        ActionHandler4 modifiedScroller = new ActionHandler4( (byte) 27, false);
        modifiedScroller.target = new OverScroller(context);
        this.state = modifiedScroller;
        // The fling starts from the matrix's current translation.
        view.matrix.getValues(view.matrixValues);
        float[] m = view.matrixValues;
        int startX = (int) m[Matrix.MTRANS_X];
        int startY = (int) m[Matrix.MTRANS_Y];
        int minX;
        int maxX1;
        // When the image is wider than the view, x may range from where the image's right edge
        // meets the view's right edge up to 0. For example, an image 1500 wide in a view 1000 wide
        // gives minX -500 and maxX1 0. Otherwise both bounds equal the start, so there is no
        // horizontal movement.
        if (TouchImageView.getImageWidth(view) > view.viewWidth) {
            minX = view.viewWidth - (int) TouchImageView.getImageWidth(view);
            maxX1 = 0;
        } else {
            minX = startX;
            maxX1 = startX;
        }
        int minY;
        int maxY1;
        if (TouchImageView.getImageHeight(view) > view.viewHeight) {
            minY = view.viewHeight - (int) TouchImageView.getImageHeight(view);
            maxY1 = 0;
        } else {
            minY = startY;
            maxY1 = startY;
        }
        ((OverScroller) ((ActionHandler4) this.state).target).fling(startX, startY, maxX, maxY, minX, maxX1, minY, maxY1);
        // Starting from the fling origin means the first frame moves only by the scroller's first
        // step.
        this.lastX = startX;
        this.lastY = startY;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((DownloadTask) this.state).handler.dispatch((DownloadTask) this.state, this.lastX, this.lastY, (Map) this.payload);
                return;
            case 1:
                int foregroundServiceType = this.lastY;
                Notification notification = (Notification) this.state;
                int id = this.lastX;
                // Below API 31 (S) one helper is used, and from S onward the other; both take the
                // same arguments.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    ServiceForegroundCompat.startForeground((SystemForegroundService) this.payload, id, notification, foregroundServiceType);
                } else {
                    ServiceForegroundApi31.startForeground((SystemForegroundService) this.payload, id, notification, foregroundServiceType);
                }
                return;
            default:
                int mode = TouchImageView.instanceMode;
                TouchImageView touchImageView = (TouchImageView) this.payload;
                // A finished scroller clears state and the runnable is not posted again.
                if (((OverScroller) ((ActionHandler4) this.state).target).isFinished()) {
                    this.state = null;
                    return;
                }
                boolean scrolling = ((OverScroller) ((ActionHandler4) this.state).target).computeScrollOffset();
                if (scrolling) {
                    int newX = ((OverScroller) ((ActionHandler4) this.state).target).getCurrX();
                    int newY = ((OverScroller) ((ActionHandler4) this.state).target).getCurrY();
                    // postTranslate adds to the matrix, so only the change since the last frame is
                    // applied; for example, x going from 100 to 80 posts -20.
                    int transX = newX - this.lastX;
                    int transY = newY - this.lastY;
                    this.lastX = newX;
                    this.lastY = newY;
                    touchImageView.matrix.postTranslate(transX, transY);
                    // fixTranslation runs after each step and before the matrix is set on the
                    // view.
                    touchImageView.fixTranslation();
                    touchImageView.setImageMatrix(touchImageView.matrix);
                    // The runnable is reposted for the next animation frame. When
                    // computeScrollOffset returns false, the loop stops without clearing state.
                    touchImageView.postOnAnimation(this);
                    return;
                }
                return;
        }
    }
}
