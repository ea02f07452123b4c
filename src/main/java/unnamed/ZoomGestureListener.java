/*
 * Pinch-zoom handler shared by two views: kind 0 drives a GraphView, and every other kind drives a
 * TouchImageView. For the graph it rescales the item width and updates the adapter only when the
 * number of visible items changes. For the image it forwards each scale step around the gesture
 * focus and switches the view's gesture state on begin and end. Only kind 1 snaps an image zoomed
 * outside its limits back when the gesture ends.
 */
package unnamed;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.norvotix.widgets.graphPerformance.GraphView;
import com.norvotix.widgets.linearLayout.imageView.TouchImageView;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final byte kind;
    public final View target;

    public ZoomGestureListener(View view, byte kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        switch (this.kind) {
            case 0:
                GraphView graphView = (GraphView) this.target;
                // Zoom is cumulative, and after each step it is clamped between itemRatio and
                // maxZoom.
                float newZoom = graphView.zoomScale * detector.getScaleFactor();
                graphView.zoomScale = newZoom;

                if (newZoom > graphView.maxZoom) {
                    newZoom = graphView.maxZoom;
                    graphView.zoomScale = newZoom;
                } else if (newZoom < graphView.itemRatio) {
                    newZoom = graphView.itemRatio;
                    graphView.zoomScale = newZoom;
                }
                int currentItemWidth = (int) (graphView.itemWidth * newZoom);
                // Example: itemWidth 40 at zoom 1.5 gives 60 px items, so a 600 px view shows 10
                // of them.
                int newVisibleCount = graphView.viewWidth / currentItemWidth;

                // The adapter and the visible range are refreshed only when the count changes, not
                // on every scale event.
                if (newVisibleCount != graphView.visibleCount) {
                    graphView.visibleCount = newVisibleCount;
                    GraphAdapter adapter = graphView.graphAdapter;
                    adapter.itemWidth = currentItemWidth;
                    adapter.notifyDataSetChanged();
                    graphView.refreshVisibleRange();
                }

                return true;
            default:
                TouchImageView img = (TouchImageView) this.target;

                double newScaleFactor = detector.getScaleFactor();
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();

                // Each scale step is applied around the current gesture focus point.
                img.scaleImage(newScaleFactor, focusX, focusY, true);
                return true;
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Puts the image in the ZOOM state until onScaleEnd sets it back to NONE.
                TouchImageView.setState((TouchImageView) this.target, GestureState.ZOOM);
                break;
        }
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        switch (this.kind) {
            case 1:
                super.onScaleEnd(detector);
                TouchImageView img = (TouchImageView) this.target;
                TouchImageView.setState(img, GestureState.NONE);
                float scale = img.currentZoom;

                boolean animateToNormal = false;
                float targetScale = scale;

                // Determine if we should reset to a limit (min or max)
                if (scale > img.maxScale) {
                    targetScale = img.maxScale;
                    animateToNormal = true;
                } else if (scale < img.minScale) {
                    targetScale = img.minScale;
                    animateToNormal = true;
                }

                if (animateToNormal) {
                    img.postOnAnimation(
                            new ZoomAnimation(
                                    img,
                                    targetScale,
                                    img.viewWidth / 2.0f,
                                    img.viewHeight / 2.0f,
                                    true
                            )
                    );
                }

                return;
            default:
                super.onScaleEnd(detector);
        }
    }
}
