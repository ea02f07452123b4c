/*
 * Builds the path of an animated ellipse from animated size and position values and caches it
 * until either value changes. The constructor registers both animations with the layer and
 * subscribes to their updates. onValueChanged then clears the cache and invalidates the host
 * drawable. getPath draws four cubic Bézier quarters around the origin in an order set by
 * reversed, offsets them by position, closes the path and applies the collected trim paths.
 * setContents collects type 1 trim segments from earlier contents and listens to them as well.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements ShapePathContent, ValueChangeListener, KeyPathResolvable {
    public final Path path = new Path();
    public final String name;
    public final ShapeDrawableHost lottieDrawable;
    public final AnimatedValue size;
    public final PointAnimation position;
    public final EllipseShape shapeData;
    /**
     * True while path matches the current values; cleared by onValueChanged.
     */
    public boolean pathCached;
    /**
     * Holds the type 1 trim segments that getPath applies to the finished path.
     */
    public final TrimPathCollection trimmer = new TrimPathCollection((byte) 0);

    public EllipseContent(ShapeDrawableHost drawable, LayerBase baseLayer, EllipseShape data) {
        name = data.name;
        lottieDrawable = drawable;

        // In getPath, size's value gives the full width and height, and position's value gives the
        // offset.
        AnimatedValue basicF = data.positionValue.createAnimation();

        position = (PointAnimation) basicF;
        size = data.sizeValue.createAnimation();
        shapeData = data;

        baseLayer.addAnimation(basicF);
        baseLayer.addAnimation(size);

        basicF.addUpdateListener(this);
        size.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        pathCached = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            DrawContent content = (DrawContent) contentsBefore.get(i);
            if (content instanceof TrimPathSegment) {
                TrimPathSegment trimPath = (TrimPathSegment) content;
                if (trimPath.type == 1) {
                    trimmer.contents.add(trimPath);
                    // Trim segments also notify this object, so a change in a trim rebuilds the
                    // path.
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final void setValueCallback(ColorFilter colorFilter, PropertyValueCallback callback) {
        // Property keys are matched by identity against shared constants; any other key is
        // ignored.
        if (colorFilter == SharedResources.offsetPoint) {
            position.setValueCallback(callback);
        } else if (colorFilter == SharedResources.cornerPoint) {
            size.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(PropertyPath keyPath, int depth, ArrayList accumulator,
                                     PropertyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final Path getPath() {
        if (pathCached) {
            return path;
        }
        path.reset();

        // A hidden shape caches and returns an empty path.
        if (shapeData.hidden) {
            pathCached = true;
            return path;
        }
        PointF p = (PointF) size.getValue();
        // Half the size gives the two radii.
        float w = p.x / 2.0F;
        float h = p.y / 2.0F;

        // 0.55228 is the usual control-point ratio for approximating a quarter ellipse with a
        // cubic Bézier. A size of 100 by 60 gives radii 50 and 30 and control offsets of about
        // 27.6 and 16.6.
        float cpw = w * 0.55228F;
        float cph = h * 0.55228F;

        path.reset();
        if (shapeData.reversed) {
            ellipseClockwise(h, cpw, cph, w);
        } else {
            ellipseCounterClockwise(h, cpw, cph, w);
        }
        PointF sz = (PointF) position.getValue();
        // The ellipse is built centred on the origin and only then moved to position.
        path.offset(sz.x, sz.y);
        path.close();

        // Trimming comes last, so it works on the final, offset path.
        trimmer.apply(path);
        pathCached = true;
        return path;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Starts at the top point (0, -h) and passes through the right, bottom and left points back to
     * the top.
     */
    private void ellipseCounterClockwise(float h, float cpw, float cph, float w) {
        path.moveTo(0.0F, -h);
        path.cubicTo(0.0F + cpw, -h, w, 0.0F - cph, w, 0.0F);
        path.cubicTo(w, 0.0F + cph, 0.0F + cpw, h, 0.0F, h);
        path.cubicTo(0.0F - cpw, h, -w, 0.0F + cph, -w, 0.0F);
        path.cubicTo(-w, 0.0F - cph, 0.0F - cpw, -h, 0.0F, -h);
    }

    /**
     * Starts at the top point (0, -h) and passes through the left, bottom and right points back to
     * the top.
     */
    private void ellipseClockwise(float h, float cpw, float cph, float w) {
        path.moveTo(0.0F, -h);
        path.cubicTo(0.0F - cpw, -h, -w, 0.0F - cph, -w, 0.0F);
        path.cubicTo(-w, 0.0F + cph, 0.0F - cpw, h, 0.0F, h);
        path.cubicTo(0.0F + cpw, h, w, 0.0F + cph, w, 0.0F);
        path.cubicTo(w, 0.0F - cph, 0.0F + cpw, -h, 0.0F, -h);
    }
}
